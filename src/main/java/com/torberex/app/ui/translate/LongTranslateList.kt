/*
 * Shows a tabbed list of long translations. The view model is built in onCreateView and receives
 * the navigation args through its list trigger. Its emitted items feed the adapter, while tab
 * selections send a filter type back through the same trigger. Tapping a row opens the detail
 * screen for the item's productId, and result events are routed to a ResultHandler bound to this
 * fragment.
 */
package com.torberex.app.ui.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ObserverWrapper
import com.torberex.app.ext.ResultHandler
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.TabSelectedAdapter
import com.torberex.app.ui.translate.adapter.ListType
import com.torberex.app.ui.translate.adapter.TranslationListAdapter
import com.torberex.app.ui.translate.viewmodel.LongTranslateViewModel
import com.torberex.core.cache.StringCache
import com.google.android.material.tabs.TabLayout
import databinding.FragmentLongTranslateListBinding
import model.TranslationListItem
import org.kodein.di.direct
import org.kodein.di.instance

class LongTranslateList : BaseBindingFragment<FragmentLongTranslateListBinding>() {

    /**
     * Set in doOnBinding before setupViews registers the tab listener that calls it.
     */
    private lateinit var trigger: LongTranslateViewModel.ListTrigger

    private val listArgs by navArgs<LongTranslateListArgs>()

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached whenever the
     * view is rebuilt.
     */
    private val adapter by lazy {
        TranslationListAdapter(::onItemClick)
    }

    private fun onItemClick(item: TranslationListItem) {
        navigate(LongTranslateListDirections.detail(productId = item.productId))
    }

    private fun setupViews(binding: FragmentLongTranslateListBinding) {
        with (binding.tabLayout) {
            val tabSelected = object : TabSelectedAdapter() {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    super.onTabSelected(tab)
                    tab?.apply {
                        trigger.filter(
                            type = when (position) {
                                1 -> ListType.ORIGIN
                                2 -> ListType.TRANSLATION
                                else -> ListType.ALL
                            }
                        )
                    }
                }
            }

            // The listener is attached before the tabs, because TabLayout selects the first tab
            // added to an empty layout, so ALL is sent as the initial filter during setup.
            addOnTabSelectedListener(tabSelected)
            addTab(newTab().setText(StringCache.get("long_f_all")))
            addTab(newTab().setText(StringCache.get("long_f_origin")))
            addTab(newTab().setText(StringCache.get("long_f_tr")))
        }

        with (binding.recyclerView) {
            adapter = this@LongTranslateList.adapter
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            addItemDecoration(decoration)
        }
    }

    private fun observeItems(state: LongTranslateViewModel.LongTranslateState) {
        // Each emitted list replaces the adapter's content through submitList.
        state.items.observe(
            viewLifecycleOwner,
            ObserverWrapper { items: List<TranslationListItem> ->
                adapter.submitList(items)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setup(
        inflater = inflater,
        container = container,
        layoutId = R.layout.fragment_long_translate_list,
        doOnBinding = {
            setToolbarTitle(StringCache.get("translation"))
            val viewModel = ViewModelProvider(
                this@LongTranslateList,
                direct.instance<ViewModelProvider.Factory>()
            ).get(LongTranslateViewModel::class.java)
            viewModel.results.observe(
                viewLifecycleOwner,
                ResultObserver(ResultHandler(this@LongTranslateList))
            )
            observeItems(viewModel.outputs)
            trigger = viewModel.listTrigger.apply {
                // Args are handed over before setupViews, so the initial filter from the first tab
                // reaches a trigger that already has them.
                setArgs(args = listArgs.args)
            }
            setupViews(this)
            setVm(viewModel)
        }
    )
}
