/*
 * Renders the proofreading home screen as one RecyclerView built from a ConcatAdapter that joins
 * an input header, a verification guide and a paged list of proofread items. Clicks,
 * swipe-to-refresh, scrolling and auth events from the event bus become intents passed to the view
 * model through setIntent. processState pushes each new state into the adapters and then attaches
 * or detaches the guide and list sections. processEffect turns one-off effects into deep-link
 * navigation. initView wires every listener before it sends SetUp.
 */
package com.torberex.presentation.proofread

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.archive.ext.detailDeepLink
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import com.torberex.presentation.proofread.databinding.FragmentProofreadHomeBinding
import com.torberex.presentation.proofread.model.ProofreadGuideItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ProofreadHomeFragment :
    Hilt_ProofreadHomeFragment<FragmentProofreadHomeBinding, ProofreadHomeIntent, ProofreadHomeState, ProofreadHomeEffect>(
        FragmentProofreadHomeBinding::inflate
    ) {

    companion object {
        fun newInstance(): ProofreadHomeFragment = ProofreadHomeFragment()
    }

    /**
     * Hilt injects this before onCreate runs, so the collector launched there can use it.
     */
    @Inject lateinit var eventBus: EventBus

    override val viewModel: ProofreadHomeViewModel by viewModels()

    /**
     * Each adapter is created once and then reused, because changeConcatAdapterState finds and
     * removes sections by instance identity through adapters.contains.
     */
    private val inputAdapter by lazy {
        ProofreadInputAdapter(
            onLanguageSelectClicked = {
                deepLink(DeepLink.ProofreadLanguageSelector, moveInOutOption)
            },
            onMoveToInputClicked = {
                deepLink(DeepLink.ProofreadInput, moveInOutOption)
            }
        )
    }

    private val proofreadItemAdapter by lazy {
        ProofreadItemAdapter(
            onItemClicked = { deepLink(it.detailDeepLink()) },
            onItemBtnClicked = { setIntent(ProofreadHomeIntent.FeedActionButtonClicked(it)) },
            onProfileClicked = { deepLink(DeepLink.Profile(it)) }
        )
    }

    private val guideAdapter by lazy {
        ProofreadGuideAdapter {
            setIntent(ProofreadHomeIntent.VerificationClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This collector is tied to the fragment's lifecycle, not the view's, so it keeps running
        // while the view is destroyed and recreated.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Auth.SignInEvent,
                    is Event.Auth.SignOutEvent,
                    is Event.UserInfo.Verified -> {
                        // Signing in or out and becoming verified change the guest flag and the
                        // guide, so the whole screen state is reloaded.
                        setIntent(ProofreadHomeIntent.Refresh)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet["cwd_pf_req"]

            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.history -> {
                        setIntent(ProofreadHomeIntent.HistoryClicked)
                        // Returning true marks the click as handled; any other menu id returns
                        // false and is left to default handling.
                        true
                    }
                    else -> false
                }
            }
        }

        rvProofreadList.apply {
            // The input header is always the first section. Because only one of guide and list
            // stays attached at a time, re-adding one with addAdapter still places it right after
            // the header.
            adapter = ConcatAdapter(inputAdapter).apply {
                addAdapter(guideAdapter)
                addAdapter(proofreadItemAdapter)
            }

            // Each time the listener fires it asks for the next page; it is added only once, here.
            addOnScrollListener(PagingScrollListener<ConcatAdapter> {
                setIntent(ProofreadHomeIntent.LoadMoreItemList)
            })

            addItemDecoration(DefaultItemDecoration(paddingBottomRes = com.torberex.design.system.R.dimen.space_16))
        }

        swipeRefreshLayout.apply {
            setOnRefreshListener { setIntent(ProofreadHomeIntent.Refresh) }
        }

        // SetUp is sent last so the first state arrives after the adapters and listeners are in
        // place.
        setIntent(ProofreadHomeIntent.SetUp)
    }

    override fun processState(state: ProofreadHomeState) = with(binding) {
        inputAdapter.setLanguage(state.inputLanguage)
        // Data is submitted even to sections that may be detached, so a section shows current
        // content as soon as it is re-attached.
        guideAdapter.submitList(state.guide)
        proofreadItemAdapter.submitList(state.proofreadList)
        changeConcatAdapterState(state.isGuest, state.guide)

        // The spinner follows the state's loading flag, not the swipe gesture, so loads started
        // elsewhere also show it.
        swipeRefreshLayout.isRefreshing = state.isLoading
    }

    // Guests see neither guide nor list; others see either the verification guide or the list.
    private fun changeConcatAdapterState(isGuest: Boolean, guide: List<ProofreadGuideItem>): Unit =
        with(binding) {
            if (isGuest) {
                (rvProofreadList.adapter as? ConcatAdapter)?.apply {
                    if (adapters.contains(guideAdapter)) removeAdapter(guideAdapter)
                    if (adapters.contains(proofreadItemAdapter)) removeAdapter(proofreadItemAdapter)
                }
            } else {
                // When the guide list is empty, nothing is added or removed and the previous
                // arrangement stays; right after initView that means the guide and the list are
                // both shown.
                guide.firstOrNull()?.let {
                    (rvProofreadList.adapter as? ConcatAdapter)?.apply {
                        // For example, isEmailGuideVisible true leaves [input, guide], and false
                        // leaves [input, list].
                        if (it.isEmailGuideVisible) {
                            if (adapters.contains(proofreadItemAdapter)) removeAdapter(
                                proofreadItemAdapter
                            )
                            if (!adapters.contains(guideAdapter)) addAdapter(guideAdapter)
                        } else {
                            if (adapters.contains(guideAdapter)) removeAdapter(guideAdapter)
                            if (!adapters.contains(proofreadItemAdapter)) addAdapter(
                                proofreadItemAdapter
                            )
                        }
                    }
                }
            }
        }

    override fun processEffect(effect: ProofreadHomeEffect) {
        when (effect) {
            is ProofreadHomeEffect.NavigateToProofreadDetail -> deepLink(effect.item.detailDeepLink())
            // The history menu opens the archive filtered to the Request feed type.
            ProofreadHomeEffect.NavigateHistory -> deepLink(
                DeepLink.Archive(
                    feedType = FeedType.Request
                )
            )
            ProofreadHomeEffect.NavigateSignIn -> deepLink(DeepLink.Auth, moveInOutOption)
            is ProofreadHomeEffect.NavigateToWebView -> deepLink(
                DeepLink.WebView(effect.url),
                moveInOutOption
            )
        }
    }
}
