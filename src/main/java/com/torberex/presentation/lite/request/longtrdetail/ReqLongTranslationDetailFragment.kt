/*
 * Shows the items of one long translation request in a list, with three tabs that filter it.
 * onCreate queues a Refresh intent for args.longTrId. Tab selections send ListTypeChanged intents,
 * and each rendered state sets the loading bar and replaces the list. Tapping an item opens that
 * request's detail screen by id.
 */
package com.torberex.presentation.lite.request.longtrdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.LongTranslateListType
import com.torberex.presentation.lite.LongTranslateRequestAdapter
import com.torberex.presentation.lite.databinding.FragmentReqLongTranslationDetailBinding
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ReqLongTranslationDetailFragment : Hilt_ReqLongTranslationDetailFragment<
        FragmentReqLongTranslationDetailBinding,
        ReqLongTranslationDetailIntent,
        ReqLongTranslationDetailState,
        ReqLongTranslationDetailEffect
        >(FragmentReqLongTranslationDetailBinding::inflate) {

    override val viewModel: ReqLongTranslationDetailViewModel by viewModels()

    private val args by navArgs<ReqLongTranslationDetailFragmentArgs>()

    // Lazy, so one adapter lives as long as the fragment instance and is reused if the view is
    // rebuilt.
    private val adapter by lazy {
        // A tap passes only item.id to the next screen.
        LongTranslateRequestAdapter { item ->
            val direction =
                ReqLongTranslationDetailFragmentDirections
                    .actionReqLongTrDetailToReqTrDetail(
                        item.id
                    )
            navigate(direction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs once per fragment instance, so this initial request is tied to the
        // navigation argument rather than to view creation.
        setInitialIntent(ReqLongTranslationDetailIntent.Refresh(args.longTrId))
    }

    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet["myreq_detail_ttl"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            layoutTab.apply {
                // The listener is attached before the tabs are added. TabLayout auto-selects the
                // first tab added, so this already sends ListTypeChanged(ALL) for tab 0.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // Positions match the addTab order below: 0 is ALL, 1 is ORIGIN and 2
                            // is TRANSLATION. Any other position falls back to ALL, so reordering
                            // the tabs means changing this mapping too.
                            val listType = when (tab.position) {
                                0 -> LongTranslateListType.ALL
                                1 -> LongTranslateListType.ORIGIN
                                2 -> LongTranslateListType.TRANSLATION
                                else -> LongTranslateListType.ALL
                            }
                            setIntent(ReqLongTranslationDetailIntent.ListTypeChanged(listType))
                        }
                    }

                    // Tapping the current tab again sends nothing.
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                })

                addTab(newTab().setText(LangSet["long_f_all"]))
                addTab(newTab().setText(LangSet["long_f_origin"]))
                addTab(newTab().setText(LangSet["long_f_tr"]))
            }

            rvItem.apply {
                // Qualified because inside apply a plain adapter would mean the RecyclerView's own
                // property.
                adapter = this@ReqLongTranslationDetailFragment.adapter

                addItemDecoration(
                    DefaultItemDecoration(
                        paddingBottomRes = com.torberex.design.system.R.dimen.space_16
                    )
                )
            }
        }
    }

    override fun processState(state: ReqLongTranslationDetailState) {
        binding.pbLoading.isVisible = state.visibleLoading

        // The fragment does no filtering itself; it shows whatever resultList the state holds for
        // the selected tab.
        adapter.submitList(state.resultList)
    }

    override fun processEffect(effect: ReqLongTranslationDetailEffect) {

    }
}
