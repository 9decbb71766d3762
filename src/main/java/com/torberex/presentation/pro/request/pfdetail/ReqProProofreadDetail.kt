/*
 * Shows the detail screen for one proofreading request, whose id comes from the navigation
 * arguments. The view model is fed intents from clicks, pull-to-refresh and the cancel button. It
 * answers with AccountInfoState, which processState draws into the header, the proofreader list
 * and the auto-cancellation snackbar. It also emits AccountInfoEffect values, which processEffect
 * turns into dialogs or navigation. Load is dispatched from onCreate rather than initView, so
 * recreating only the view does not request the data again.
 */
package com.torberex.presentation.pro.request.pfdetail

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.toAlertDialogSpec
import com.torberex.presentation.common.CurrentLanguage
import com.torberex.presentation.common.decorator.ItemSpaceDecoration
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.ext.toLocalized
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentReqProProofreadDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import dialog.showDialog
import header.ProSmsState

@AndroidEntryPoint(MVIFragment::class)
class ReqProProofreadDetail :
    Hilt_ReqProProofreadDetail<FragmentReqProProofreadDetailBinding, ArcadeHistoryFilterState, AccountInfoState, AccountInfoEffect>(
        FragmentReqProProofreadDetailBinding::inflate,
    ) {

    override val title: String = LangSet["1to1_pf"]

    private val args: ArcadeHistoryFilterArgs by navArgs()

    override val viewModel: ReqProProofreadDetailViewModel by viewModels()

    /**
     * The first callback reports a proofreader click as an intent. The second opens the assignee's
     * user deep link only when the assignee has a user, so a null user does nothing.
     */
    private val proofreaderAdapter by lazy {
        ProProofreaderAdapter(
            { sendIntent(ArcadeHistoryFilterState.ProofreaderClicked) },
            { assignee ->
                assignee.user?.let { user ->
                    navigateTo(DeepLink.User(user.id))
                }
            },
        )
    }

    override fun initView() = binding {

        progressNotiText.text = LangSet["1to1_progress_noti"].toLocalized(CurrentLanguage.get())

        proofreaderList.apply {
            adapter = proofreaderAdapter
            addItemDecoration(ItemSpaceDecoration())
        }

        swipeRefresh.setOnRefreshListener {
            sendIntent(ArcadeHistoryFilterState.Refresh)
        }

        cancelButton.setOnClickListener {
            sendIntent(ArcadeHistoryFilterState.CancelClicked)
        }

        summaryText.text = LangSet["pro_req_summary"]
    }

    override fun onDestroyView() {
        binding {
            // The lazy adapter lives as long as the fragment, while the list is recreated with
            // each view. Detaching it here stops the adapter from keeping the destroyed
            // RecyclerView referenced.
            proofreaderList.adapter = null
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchIntent(ArcadeHistoryFilterState.Load(args.id))
    }

    override fun processEffect(effect: AccountInfoEffect) {
        when (effect) {
            // This dialog cannot be dismissed, and its only button navigates back, so the user
            // must leave the screen once it appears.
            AccountInfoEffect.PeriodSelected -> showDialog(
                this,
                Builder().apply {
                    setMessage(LangSet["pro_pay_cancel"])
                    setOkText(LangSet["ok"])
                    setPositiveListener(DialogButtonClickListener { navigateBack() })
                    setCancelable(false)
                }.toAlertDialogSpec(),
            )

            AccountInfoEffect.ContentTypeSelected -> showDialog(
                this,
                Builder().apply {
                    setTitle(LangSet["1to1_pf"])
                    setMessage(LangSet["dt_pay_on_web"])
                    setConfirmText(LangSet["confirm"])
                }.toAlertDialogSpec(),
            )

            is AccountInfoEffect.CardTypeSelected -> {
                // Opens the URL carried by the effect through the URL deep link, using the default
                // navigation options.
                navigateWithOptions(DeepLink.Url(effect.value), defaultNavOptions())
            }

            is AccountInfoEffect.ApplyClicked -> {
                navigate(ArcadeHistoryFilterEffect.Destination.create(effect.value))
            }
        }
    }

    override fun processState(state: AccountInfoState) {
        binding {
            // The spinner covers both the first load and a refresh, but only the first load hides
            // the content. For example, isLoading=false with isRefreshing=true keeps the spinner
            // on while the content stays visible and is redrawn.
            swipeRefresh.isRefreshing = state.isLoading || state.isRefreshing
            groupContent.isVisible = state.isLoading.not()

            // Nothing is rendered while loading, since the content group is hidden and the state
            // may not yet hold data.
            if (state.isLoading.not()) {
                renderHeader(state.header)
                renderContent(state)
            }
        }
    }

    private fun renderContent(state: AccountInfoState) = binding {
        // Rebound on every non-loading state, so the snackbar is always shown with the current
        // message and duration. Its cancel action sends AutoCancelClicked.
        autoCancellationSnackbar.bind {
            isShown = true
            message = state.content.autoCancelMessage
            onCancelClick = {
                sendIntent(ArcadeHistoryFilterState.AutoCancelClicked)
            }
            duration = state.content.autoCancelDuration
        }
    }

    private fun renderHeader(header: ProSmsState) = binding {
        // Drawing the header is left entirely to the layout's own bind.
        layoutHeader.bind(header)
    }
}
