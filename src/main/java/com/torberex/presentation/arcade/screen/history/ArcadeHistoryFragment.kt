/*
 * Shows the arcade history list and turns user actions and screen results into intents for
 * ArcadeHistoryViewModel. It renders each state and handles one-shot effects. In onCreate it
 * registers result listeners for the filter screen and the objection screen. initView sets up the
 * list, sends the Setup intent with the layout direction and wires the click, refresh and scroll
 * listeners. processState updates loading, visibility, filter tags, items and the language label.
 * processEffect opens the language picker, the filter screen, the objection reason dialog or the
 * objection screen.
 */
package com.torberex.presentation.arcade.screen.history

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.design.system.R as DesignSystemR
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.arcade.adapter.history.ArcadeHistoryListAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeHistoryBinding
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions
import com.torberex.presentation.arcade.util.ext.displayName
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.dialog.TextSelectionBottomSheetDialog
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import com.torberex.presentation.common.model.TextSelectionUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ArcadeHistoryFragment : Hilt_ArcadeHistoryFragment<
        FragmentArcadeHistoryBinding,
        ArcadeHistoryIntent,
        ArcadeHistoryState,
        ArcadeHistoryEffect
        >(
    FragmentArcadeHistoryBinding::inflate
) {
    override val viewModel: ArcadeHistoryViewModel by viewModels()
    // Lazy so the adapter is built on first use by initView; tapping an item's objection button
    // sends that item's id.
    private val historyAdapter by lazy {
        ArcadeHistoryListAdapter {
            setIntent(ArcadeHistoryIntent.ObjectionButtonClicked(it.id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so results sent while another screen is on top reach this
        // fragment when it returns; the key must match the one the filter screen sets.
        setFragmentResultListener("ARCADE_HISTORY_FILTER_KEY") { _, bundle ->
            val filterOptions =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "filter",
                        ArcadeHistoryFilterOptions::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("filter") as? ArcadeHistoryFilterOptions
                }
            filterOptions?.let {
                setIntent(
                    ArcadeHistoryIntent.FilterChanged(
                        cardType = it.cardType,
                        contentType = it.contentType,
                        status = it.statusType,
                        dateFilter = it.dateType
                    )
                )
            }
        }
        setFragmentResultListener("ARCADE_CARD_OBJECTION_KEY") { _, bundle ->
            val cardId = bundle.getLong("result")
            setIntent(ArcadeHistoryIntent.HistoryUpdated(cardId))
        }
    }

    override fun initView() {
        with(binding) {
            tvEmpty.setText(LangSet["no_history"])
            rvList.run {
                adapter = historyAdapter
                setHasFixedSize(true)
                addItemDecoration(
                    DefaultItemDecoration(paddingBottomRes = DesignSystemR.dimen.space_16)
                )
            }
        }
        // Setup carries whether the layout is right-to-left, which the state uses for its texts.
        setInitialIntent(ArcadeHistoryIntent.Setup(isLayoutRtl()))
        initListener()
    }

    private fun initListener() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }
            tvSelectLanguage.setOnClickListener {
                setIntent(ArcadeHistoryIntent.LanguageChangeClicked)
            }
            refresh.setOnRefreshListener {
                setIntent(ArcadeHistoryIntent.PullToRefresh)
            }
            layoutFilter.btnFilter.setOnClickListener {
                setIntent(ArcadeHistoryIntent.OnClickFilter)
            }
            // Each callback from the paging listener asks the view model for the next page through
            // LoadMore.
            rvList.addOnScrollListener(PagingScrollListener<ArcadeHistoryListAdapter> {
                setIntent(ArcadeHistoryIntent.LoadMore)
            })
        }
    }

    override fun processState(state: ArcadeHistoryState) {
        with(binding) {
            // These three flags are applied for every state type. The list, filter and language
            // label change only for Loaded, so other states keep the last items shown.
            refresh.isRefreshing = state.isLoading
            groupContent.isVisible = state.visibleContent
            groupEmpty.isVisible = state.isEmptyHistory
        }
        if (state is ArcadeHistoryState.Loaded) {
            renderFilter(state)
            historyAdapter.submitList(state.items)
            binding.tvSelectLanguage.text = state.languageOrigin
        }
    }

    private fun renderFilter(state: ArcadeHistoryState.Loaded) {
        with(binding.layoutFilter) {
            tvHistory.text = state.getTotalItemText()
            // One check drives both the button's selected look and the whole tag row; each tag
            // inside the row is then shown or hidden by its own visible flag.
            btnFilter.isSelected = state.isSelectedFilter()
            flowTag.isVisible = state.isSelectedFilter()
            tvTypeTag.text = state.getCardTypeText()
            tvContentTypeTag.text = state.getContentTypeText()
            tvStatusTag.text = state.getStatusText()
            tvDateTag.text = state.getDateFilterText()
            tvTypeTag.isVisible = state.visibleCardType
            tvContentTypeTag.isVisible = state.visibleContentType
            tvStatusTag.isVisible = state.visibleStatus
            tvDateTag.isVisible = state.visibleDateFilter
        }
    }

    override fun processEffect(effect: ArcadeHistoryEffect) {
        when (effect) {
            is ArcadeHistoryEffect.NavToLangSelector -> {
                showLangSelector(effect.langList, effect.currentLanguageOrigin)
            }

            is ArcadeHistoryEffect.NavigateHistoryFilter -> {
                navigate(
                    ArcadeHistoryFragmentDirections.actionArcadeHistoryToArcadeHistoryFilter(effect.options)
                )
            }

            is ArcadeHistoryEffect.ShowArcadeObjectionListAlert -> {
                val objectionList = effect.objectionList
                // Labels are built in the same order as objectionList, so the dialog's `which`
                // index maps straight back to the reason.
                val objectionItems = objectionList.map {
                    LangSet[it.langSetKey]
                }.toTypedArray()
                AlertDialog.Builder(requireContext())
                    .setTitle(LangSet["file_objection"])
                    .setItems(objectionItems) { dialog, which ->
                        val objection = objectionList.getOrNull(which) ?: return@setItems
                        // The third argument is true only for the last row; for example, with 4
                        // reasons, tapping index 3 sends true.
                        setIntent(
                            ArcadeHistoryIntent.ObjectionSubjectClicked(
                                effect.cardId,
                                objection.id,
                                which == objectionItems.lastIndex
                            )
                        )
                        // Dismissed only after the intent is sent; tapping cancel sends nothing.
                        dialog.dismiss()
                    }
                    .setNegativeButton(LangSet["cancel"], null)
                    .create()
                    .show()
            }

            is ArcadeHistoryEffect.NavigateObjectionEtc -> {
                navigate(
                    ArcadeHistoryFragmentDirections.actionArcadeHistoryToArcadeCardObjection(
                        effect.cardId,
                        effect.reasonId
                    )
                )
            }
        }
    }

    private fun showLangSelector(
        participateLangList: List<LanguageInfoEntity>,
        currentLangOrigin: String
    ) {
        // Each language becomes one row at the same index, selected when its displayName equals
        // the current origin text.
        val source = participateLangList.map {
            TextSelectionUiModel(
                text = it.displayName,
                isSelected = it.displayName == currentLangOrigin,
                isRtl = isLayoutRtl()
            )
        }
        // Shown on childFragmentManager, tagged with the dialog's simple class name.
        TextSelectionBottomSheetDialog.newInstance(
            title = LangSet["sel_lang"], source
        ).apply {
            setTextClickListener {
                // Row 0 sends Int.MAX_VALUE instead of a list entry's id. Any other row sends the
                // id at the same position, e.g. row 2 sends participateLangList[2].id; an index
                // past the list sends nothing.
                if (it == 0)
                    setIntent(ArcadeHistoryIntent.LanguageSelected(Int.MAX_VALUE))
                else {
                    participateLangList.getOrNull(it)?.let { item ->
                        setIntent(ArcadeHistoryIntent.LanguageSelected(item.id))
                    }
                }
            }
        }.show(childFragmentManager, TextSelectionBottomSheetDialog::class.java.simpleName)
    }
}
