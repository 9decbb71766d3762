/*
 * Presents a proofread home screen as a single RecyclerView that stacks three adapters: input
 * rows, guide rows and proofread items. Clicks in the rows, reaching the list end,
 * pull-to-refresh, any event-bus event and the home result key are all turned into intents and
 * sent to the view model. Each new state refills the adapters and the refresh spinner and decides
 * whether the guide section is shown. Effects from the view model become navigation calls.
 */
package com.torberex.presentation.proofread

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.R as DesignR
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.collectWhen
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.proofread.databinding.FragmentProofreadHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import destination.DestinationFactory
import guide.GuideItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import scroll.EndlessScrollListener

@AndroidEntryPoint
class ProofreadHome :
    MVIFragment<FragmentProofreadHomeBinding, ProofreadHomeIntent, ProofreadHomeState, ProofreadHomeEffect>(
        FragmentProofreadHomeBinding::inflate
    ) {

    companion object {
        fun newInstance(): ProofreadHome {
            return ProofreadHome()
        }
    }

    /**
     * Read from LangSet once, when the fragment is constructed.
     */
    override val title: String = LangSet["cwd_pf_req"]

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: ProofreadHomeViewModel by viewModels()

    /**
     * Item clicks go to the view model as intents, while image preview navigates straight to its
     * destination without going through the view model.
     */
    private val inputAdapter by lazy {
        ProofreadInputAdapter(
            onItemClicked = ::send,
            onImagePreviewClicked = {
                navigate(ProofreadHomeFragmentDirections.actionPreviewImage(images = it.toTypedArray()))
            }
        )
    }

    /**
     * Highlight and selection taps also navigate directly, passing the clicked id as the highlight
     * id or the request id.
     */
    private val proofreadItemAdapter by lazy {
        ProofreadItemAdapter(
            onItemClicked = ::send,
            onHighLightClicked = {
                navigate(ProofreadHomeFragmentDirections.actionProofreadHighlight(id = it))
            },
            onSelectionClicked = {
                navigate(ProofreadHomeFragmentDirections.actionDialogProofreadSelect(requestId = it))
            }
        )
    }

    private val guideAdapter by lazy { ProofreadGuideAdapter(::send) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate under the fragment's lifecycleScope rather than in initView, so a
        // bus event asks for fresh data even when no view exists.
        lifecycleScope.launch {
            eventBus.on {
                send(ProofreadHomeIntent.RefreshData)
            }
        }
    }

    override fun processState(state: ProofreadHomeState) {
        bind {
            inputAdapter.submitList(state.inputList)
            guideAdapter.submitList(state.guideList)
            proofreadItemAdapter.submitList(state.proofreadList)
            // Runs after the lists are submitted, so the guide section is added or removed with
            // its rows already set.
            changeConcatAdapterState(
                state.isGuest,
                state.guideList
            )

            swipeRefresh.isRefreshing = state.showLoading
        }
    }

    override fun initView() {
        bind {
            collectWhen(ProofreadResultKey.Home) {
                send(ProofreadHomeIntent.RefreshData)
            }

            recyclerView.apply {
                // The starting order is input, guide, items, and changeConcatAdapterState later
                // removes or reinserts the guide section in the middle slot.
                adapter = ConcatAdapter(inputAdapter).apply {
                    addAdapter(guideAdapter)
                    addAdapter(proofreadItemAdapter)
                }
                addOnScrollListener(EndlessScrollListener {
                    send(ProofreadHomeIntent.ReachEndOfPage)
                })

                addItemDecoration(
                    SpacingItemDecoration(
                        bottom = DesignR.dimen.spacing_bottom
                    )
                )
            }

            swipeRefresh.setOnRefreshListener { send(ProofreadHomeIntent.OnPullToRefresh) }
            // Sent last, once adapters and listeners are attached, so the first state the view
            // model emits has a view to render into.
            send(ProofreadHomeIntent.CreateViewReference)
        }
    }

    /**
     * Shows the guide section when the user is a guest or guide items exist, and hides it
     * otherwise. For example, with adapters [input, items] and two guide items, input sits at
     * index 0, so the guide goes to index 1, giving [input, guide, items].
     */
    private fun changeConcatAdapterState(
        isGuset: Boolean,
        guide: List<GuideItem>
    ) = bind {
        (recyclerView.adapter as ConcatAdapter).run {
            when (isGuset || guide.isNotEmpty()) {
                true -> addAdapter(adapters.indexOf(inputAdapter) + 1, guideAdapter)
                false -> {
                    // The check stops a second remove when the guide section is already gone.
                    if (adapters.contains(guideAdapter)) {
                        removeAdapter(guideAdapter)
                    }
                }
            }
        }
    }

    /**
     * Login and proofread detail use the default nav options, while the other effects navigate
     * without options.
     */
    override fun handleEffect(effect: ProofreadHomeEffect) {
        when (effect) {
            ProofreadHomeEffect.NavigateToPhoneVerification -> navigate(
                DeepLink.PhoneVerification(
                    forWhat = PhoneNumberValidationSpec.VerifyPhone
                )
            )
            ProofreadHomeEffect.NavigateToLogin -> navigateWithOptions(
                DeepLink.Login,
                defaultNavOptions()
            )
            is ProofreadHomeEffect.NavigateToProofreadDetail -> navigateWithOptions(
                DeepLink.ProofreadDetail(requestId = effect.requestId),
                defaultNavOptions()
            )
            is ProofreadHomeEffect.NavigateToDestination -> navigate(
                DestinationFactory.create(effect.destination)
            )
            // Opens the feed with the request feed type.
            ProofreadHomeEffect.NavigateToRequestFeed -> navigate(
                DeepLink.Feed(
                    feedType = FeedType.Request
                )
            )
        }
    }
}
