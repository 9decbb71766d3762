/*
 * Shows a paged, filterable list of archived feed items for the feed type given in the navigation
 * arguments, following an MVI pattern. Clicks, scrolling, swipe refresh, filter-screen results and
 * event-bus events are all turned into ArchiveIntent values. ArchiveState and ArchiveEffect values
 * are rendered back through processState and processEffect. onCreate queues the Setup intent and
 * registers its listeners before any view exists, and initView then wires the toolbar, list,
 * filter button and refresh gesture.
 */
package com.torberex.presentation.archive

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.R as Res
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.archive.adapter.ArchiveAdapter
import com.torberex.presentation.archive.databinding.FragmentArchiveBinding
import com.torberex.presentation.archive.ext.detailDeepLink
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * With the base class given in the annotation, Hilt generates Hilt_ArchiveFragment extending
 * MVIFragment, so the generic binding, intent, state and effect types and the inflater are passed
 * through it.
 */
@AndroidEntryPoint(MVIFragment::class)
class ArchiveFragment :
    Hilt_ArchiveFragment<FragmentArchiveBinding, ArchiveIntent, ArchiveState, ArchiveEffect>(
        FragmentArchiveBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    private val args: ArchiveFragmentArgs by navArgs()

    override val viewModel: ArchiveViewModel by viewModels()

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached each time the view is
     * recreated. The trailing lambda is the adapter's last parameter and opens the profile deep
     * link for the given levelId.
     */
    private val archiveAdapter: ArchiveAdapter by lazy {
        ArchiveAdapter(
            onItemClicked = { item ->
                deepLink(item.detailDeepLink())
            },
            onItemBtnClicked = { action ->
                setIntent(ArchiveIntent.FeedActionButtonClicked(action))
            }
        ) { levelId ->
            deepLink(DeepLink.Profile(levelId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting filter is built from the requestType, serviceType and status arguments, and
        // feedType comes from the same arguments.
        setInitialIntent(
            ArchiveIntent.Setup(
                options = ArchiveFilterOptions(
                    requestType = args.requestType,
                    serviceType = args.serviceType,
                    status = args.status
                ),
                feedType = args.feedType
            )
        )
        // Registered in onCreate so a result set by the filter screen is delivered when this
        // fragment returns from the back stack. The request key and the "data" key must match what
        // the filter screen puts in its result bundle.
        setFragmentResultListener("filterRequestKey") { _, bundle ->
            val options = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("data", ArchiveFilterOptions::class.java)
            } else {
                bundle.getParcelable<Parcelable>("data") as? ArchiveFilterOptions
            }
            options?.let {
                setIntent(ArchiveIntent.FilterChanged(it))
            }
        }
        // Runs in the fragment's lifecycleScope rather than the view's, so events are still
        // collected while the view is destroyed on the back stack. A request status change from
        // either the Pro or the Lite event group triggers a refresh.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    is Event.Pro.RequestStatusChanged,
                    is Event.Lite.RequestStatusChanged -> {
                        setIntent(ArchiveIntent.Refresh)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            // The when has no else branch, so it must keep matching every FeedType value; each
            // feed type picks its own localized title.
            title = when (args.feedType) {
                FeedType.Request -> LangSet.get("my_req")
                FeedType.Participate -> LangSet.get("my_activities")
            }
            setNavigationOnClickListener {
                navPopBack()
            }
        }

        binding.rvHistory.apply {
            adapter = archiveAdapter
            // The adapter outlives the view, so it is detached when the view lifecycle is
            // destroyed. Otherwise the adapter would keep the old RecyclerView alive.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@apply.adapter = null
                }
            })
            addOnScrollListener(
                PagingScrollListener<ArchiveAdapter> {
                    setIntent(ArchiveIntent.FetchNextPage)
                }
            )
            addItemDecoration(
                DefaultItemDecoration(paddingTopRes = Res.dimen.space_16)
            )
        }

        binding.btnFilter.setOnClickListener {
            setIntent(ArchiveIntent.FilterClicked)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            setIntent(ArchiveIntent.Refresh)
        }

        binding.tvEmpty.text = LangSet.get("no_history")
    }

    override fun processState(state: ArchiveState) {
        binding.apply {
            // Loading and Refreshing render the same way: the spinner shows and the list is left
            // unchanged. Only Loaded submits items and updates the empty group, so the empty
            // message changes only after a load completes.
            when (state.loadState) {
                LoadState.Loading -> {
                    swipeRefreshLayout.isRefreshing = true
                    renderFilterLayout(state)
                    tvHistoryCount.text = state.displayTotalCount
                }
                LoadState.Refreshing -> {
                    swipeRefreshLayout.isRefreshing = true
                    renderFilterLayout(state)
                    tvHistoryCount.text = state.displayTotalCount
                }
                LoadState.Loaded -> {
                    swipeRefreshLayout.isRefreshing = false
                    renderFilterLayout(state)
                    tvHistoryCount.text = state.displayTotalCount
                    archiveAdapter.submitList(state.items)
                    groupEmpty.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun renderFilterLayout(state: ArchiveState) {
        binding.apply {
            layoutTag.visibility =
                if (state.visibleFilterTagLayout) View.VISIBLE else View.GONE
            // The filter icon is updated even when the tag layout is hidden, so it always reflects
            // the current state.
            btnFilter.setImageResource(state.filterDrawableId)
            // When the tag layout is hidden, the tag texts are not updated and keep their last
            // values.
            if (state.visibleFilterTagLayout) {
                // Each tag's visibility is set separately, so only the active filters show inside
                // the visible tag layout.
                tvStatusTag.apply {
                    text = state.statusTag.name
                    visibility =
                        if (state.statusTag.isVisible) View.VISIBLE else View.GONE
                }
                tvServiceTag.apply {
                    text = state.serviceTag.name
                    visibility =
                        if (state.serviceTag.isVisible) View.VISIBLE else View.GONE
                }
                tvRequestTypeTag.apply {
                    text = state.requestTag.name
                    visibility =
                        if (state.requestTag.isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun processEffect(effect: ArchiveEffect) {
        when (effect) {
            is ArchiveEffect.NavigateToFilter -> {
                // The current options and feedType go to the filter screen as navigation
                // arguments. The edited options come back through the fragment result listener
                // registered in onCreate.
                navigate(
                    ArchiveFragmentDirections.actionArchiveToArchiveFilter(
                        options = effect.currentOptions,
                        feedType = effect.feedType
                    )
                )
            }
            is ArchiveEffect.NavigateToProofreadDetail -> {
                // Proofread and translate effects both open their item's detailDeepLink, the same
                // target as a direct item click in the adapter.
                deepLink(effect.item.detailDeepLink())
            }
            is ArchiveEffect.NavigateToTranslateDetail -> {
                deepLink(effect.item.detailDeepLink())
            }
        }
    }
}
