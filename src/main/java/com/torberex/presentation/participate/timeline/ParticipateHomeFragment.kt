/*
 * Shows a paged, pull-to-refresh timeline of participation items. Taps, scrolls, menu picks and
 * refresh gestures become intents for the view model, which sends back state for processState and
 * one-off effects for processEffect. The setup intent is queued in onCreate. App-wide events from
 * the event bus also trigger a refresh. Effects open detail or submission deep links, an
 * add-language dialog or an email verification alert.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.archive.ext.detailDeepLink
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.dialog.emailVerifyDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import com.torberex.presentation.participate.R
import com.torberex.presentation.participate.databinding.FragmentParticipateHomeBinding
import com.torberex.presentation.participate.dialog.AddLanguageDialog
import com.torberex.presentation.participate.timeline.adapter.ParticipateTimeLineAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ParticipateHomeFragment :
    Hilt_ParticipateHomeFragment<FragmentParticipateHomeBinding, ParticipateHomeIntent, ParticipateHomeState, ParticipateHomeEffect>(
        FragmentParticipateHomeBinding::inflate
    ) {

    /**
     * Hilt injects this field; observeEventBus reads it from onCreate.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: ParticipateHomeViewModel by viewModels()

    /**
     * The adapter is built lazily, once per fragment instance, so it survives view recreation. Its
     * callbacks either deep-link straight away (detail, language settings, profile) or turn taps
     * into intents for the view model.
     */
    private val participateTimeLineAdapter by lazy {
        ParticipateTimeLineAdapter(
            onItemClicked = { deepLink(it.data.detailDeepLink()) },
            onItemBtnClicked = { setIntent(ParticipateHomeIntent.FeedActionButtonClicked(it)) },
            onBannerClicked = { showBecomingProGuideDialog() },
            onBannerCloseBtnClicked = { setIntent(ParticipateHomeIntent.ProBannerCloseBtnClicked) },
            onAddLanguageBannerClicked = { deepLink(DeepLink.UsingLanguage) },
            onProfileClicked = { deepLink(DeepLink.Profile(it)) }
        )
    }

    companion object {
        const val TAG_NAME = "ParticipateTimeLine"

        fun newInstance() = ParticipateHomeFragment()
    }

    override fun initView() {
        with(binding) {
            toolbar.title = LangSet["cwd_participate"]
            // Returning true marks the menu item as handled. Unknown ids return false so the click
            // is not consumed.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.event -> {
                        setIntent(ParticipateHomeIntent.MenuEventClicked)
                        true
                    }
                    R.id.history -> {
                        deepLink(DeepLink.Archive(feedType = FeedType.Participate))
                        true
                    }
                    else -> false
                }
            }

            recyclerView.adapter = participateTimeLineAdapter
            // Whenever the listener fires, it sends FetchNextPage. Whether a page is already
            // loading is not checked here.
            recyclerView.addOnScrollListener(
                PagingScrollListener<ParticipateTimeLineAdapter> {
                    setIntent(ParticipateHomeIntent.FetchNextPage)
                }
            )
            recyclerView.addItemDecoration(
                DefaultItemDecoration(
                    paddingTopRes = com.torberex.design.system.R.dimen.space_16
                )
            )
            // The spinner started by the gesture stays on until processState sees a Loaded state.
            swipeRefreshLayout.setOnRefreshListener {
                setIntent(ParticipateHomeIntent.Refresh)
            }

            layoutEmpty.tvEmpty.text = LangSet["no_request"]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setup intent is queued in onCreate, not initView. onCreate runs once per fragment
        // instance, while initView can run again when the view is recreated.
        setInitialIntent(ParticipateHomeIntent.Setup)
        observeEventBus()
    }

    private fun observeEventBus() {
        // Collection runs in the fragment's lifecycleScope, not the view's. It is cancelled when
        // the fragment is destroyed, and can still send Refresh while the view is gone.
        lifecycleScope.launch {
            eventBus.collect {
                // Every listed event maps to the same Refresh intent; all other events are
                // ignored. SignInEvent is matched by type with `is`, the rest by equality.
                when (it) {
                    is Event.Auth.SignInEvent,
                    Event.Pro.QuotationSent,
                    Event.Pro.RequestRejected,
                    Event.Pro.RequestStatusChanged,
                    Event.UserInfo.UsingLanguageChanged,
                    Event.UserInfo.UserBlocked,
                    Event.UserInfo.ContentBlocked,
                    Event.Lite.Submitted -> {
                        setIntent(ParticipateHomeIntent.Refresh)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun processState(state: ParticipateHomeState) {
        // Loading and Refreshing both show the spinner. Only Loaded hides it, updates the empty
        // layout and submits items. Any other load state leaves the views as they are.
        when (state.loadState) {
            LoadState.Loading,
            LoadState.Refreshing -> binding.swipeRefreshLayout.isRefreshing = true
            LoadState.Loaded -> {
                with(binding) {
                    swipeRefreshLayout.isRefreshing = false
                    // The empty layout follows state.visibleEmpty only. The list is submitted
                    // either way, so an empty list with visibleEmpty false shows nothing at all.
                    layoutEmpty.root.visibility = if (!state.visibleEmpty) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    participateTimeLineAdapter.submitList(state.items)
                }
            }
            else -> {}
        }
    }

    override fun processEffect(effect: ParticipateHomeEffect) {
        when (effect) {
            ParticipateHomeEffect.ShowAddLanguagePopup -> {
                showAddLanguageDialog()
            }
            is ParticipateHomeEffect.NavigateToProofreadSubmit -> {
                // Two links open in order: the item's detail first, then the proofread submission
                // for effect.id.
                deepLink(effect.item.data.detailDeepLink())
                deepLink(LiteDeepLink.ProofreadSubmission(effect.id))
            }
            is ParticipateHomeEffect.NavigateToTranslationSubmit -> {
                deepLink(effect.item.data.detailDeepLink())
                // Uses the same detail-then-submission order as the proofread case. It also passes
                // effect.mtId to the translation submission link.
                deepLink(LiteDeepLink.TranslationSubmission(effect.id, effect.mtId))
            }
            ParticipateHomeEffect.NavigateToEvent -> {
                deepLink(DeepLink.VoiceEventTransferGuide)
            }
            is ParticipateHomeEffect.ShowEmailValidationAlert -> {
                // The lambda runs on the dialog's action. If the email yields no platform address,
                // the null-safe chain stops and no web view opens.
                showAlert(
                    emailVerifyDialog {
                        effect.email.createEmailPlatformAddressForChina()
                            ?.addHttpsIfNotExist()
                            ?.let { webViewUrl ->
                                deepLink(DeepLink.WebView(webViewUrl), navOption = moveInOutOption)
                            }
                    }
                )
            }
            is ParticipateHomeEffect.NavigateToDetail -> {
                deepLink(effect.item.data.detailDeepLink())
            }
        }
    }

    /**
     * The dialog is shown with childFragmentManager, so this fragment owns it. Register deep-links
     * from the dialog itself; Later reports to the view model.
     */
    private fun showAddLanguageDialog() {
        val dialog = AddLanguageDialog.newInstance()
        dialog.setActionRegisterClicked {
            dialog.deepLink(DeepLink.UsingLanguage)
        }
        dialog.setActionLaterClicked {
            setIntent(ParticipateHomeIntent.AddLanguageDialogLaterBtnClicked)
        }
        dialog.show(childFragmentManager, "AddLanguageDialog")
    }

    private fun showBecomingProGuideDialog() {
        showAlert(
            spec = build {
                title = LangSet["direct_trans"]
                // The message joins localized strings into three blocks: what pro is, the
                // criteria, and how to register. Each bullet line starts with a newline and " • ".
                message = LangSet["what_is_pro"] +
                    "\n • ${LangSet["what_is_pro_msg_1"]}" +
                    "\n • ${LangSet["to_become_msg"]}" + "\n" +
                    LangSet["criteria"] +
                    "\n • ${LangSet["pro_criteria_1"]}" +
                    "\n • ${LangSet["pro_criteria_2"]}" +
                    "\n • ${LangSet["pro_criteria_3"]}" + "\n" +
                    LangSet["how_to_reg"] +
                    "\n • ${LangSet["apply_via_web"]}" + "\n"
                positiveText = LangSet["ok"]
            }
        )
    }
}
