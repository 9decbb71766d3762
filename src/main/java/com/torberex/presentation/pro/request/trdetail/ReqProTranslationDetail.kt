/*
 * Shows the details of a one-to-one translation request on an MVI base fragment. Most user actions
 * are sent as intents to the view model, which answers with states (rendered in processState) and
 * one-off effects (handled in processEffect). The request id from the navigation args drives both
 * the first Load and every pull-to-refresh. A tap on an assignee skips the view model and opens a
 * profile deep link directly. Loaded states feed the auto-cancellation snackbar, and effects
 * navigate, open web links or show dialogs.
 */
package com.torberex.presentation.pro.request.trdetail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dialog.showDialog
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.presentation.common.decorator.CommonItemDecorator
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.localize
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.LanguageProvider
import com.torberex.presentation.pro.databinding.FragmentReqProTranslationDetailBinding
import com.torberex.presentation.pro.request.trdetail.adapter.ReqProTranslationAdapter
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink

/** 프로 1:1 번역 요청 상세 화면 */
@AndroidEntryPoint(MVIFragment::class)
class ReqProTranslationDetail :
    Hilt_ReqProTranslationDetail<
            FragmentReqProTranslationDetailBinding,
            ReqProTranslationDetailIntent,
            ReqProTranslationDetailState,
            ReqProTranslationDetailEffect
            >(FragmentReqProTranslationDetailBinding::inflate) {

    // Resolved once, when the fragment object is built.
    override val title: String = LangSet["1to1"]
    override val viewModel: ReqProTranslationDetailViewModel by viewModels()
    // The same id is used for Load and Refresh, so both always target the request this screen was
    // opened with.
    private val args: ReqProTranslationDetailArgs by navArgs()

    // Lazy and held by the fragment, so one adapter instance is reattached each time initView runs
    // for a new view.
    private val adapter by lazy {
        ReqProTranslationAdapter(
            itemClick = { sendIntent(ReqProTranslationDetailIntent.ItemClicked(it)) },
            assigneeClick = { assignee ->
                assignee.user?.let { navigateDeepLink(DeepLink.Profile(it.id)) }
            }
        )
    }

    override fun initView() {
        binding {
            swipeRefreshLayout.setOnRefreshListener {
                sendIntent(ReqProTranslationDetailIntent.Refresh(args.id))
            }
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(CommonItemDecorator())
            layoutSummary.apply {
                // Localized once at view setup with the language current at that moment.
                tvProgressNotice.text =
                    LangSet["1to1_progress_noti"].localize(LanguageProvider.current())
                btnProgressNotice.setOnClickListener {
                    sendIntent(ReqProTranslationDetailIntent.SummaryButtonClicked)
                }
                tvSummaryTitle.text = LangSet["pro_req_summary"]
            }
        }
    }

    // The adapter lives longer than the view, so it is detached here, before super is called, to
    // drop the old RecyclerView's hold on it.
    override fun onDestroyView() {
        binding {
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than initView, so the load is requested once per fragment
        // instance and not again each time the view is recreated.
        initIntent(ReqProTranslationDetailIntent.Load(args.id))
    }

    override fun processState(state: ReqProTranslationDetailState) {
        binding {
            // Only Loaded updates the snackbar, and any other state leaves it as last bound.
            if (state is ReqProTranslationDetailState.Loaded) {
                autoCancellationSnackbar.bind {
                    setCreatedAt(state.summary.createdAt)
                    setExpiresAt(state.summary.expiresAt)
                    setOnCancel {
                        sendIntent(ReqProTranslationDetailIntent.SnackbarActionClicked)
                    }
                    setRemaining(state.summary.remainingTime)
                }
            }
        }
    }

    override fun processEffect(effect: ReqProTranslationDetailEffect) {
        when (effect) {
            is ReqProTranslationDetailEffect.NavigateTo ->
                navigateTo(ReqProTranslationDetailDirections.actionToItemDetail(effect.target))
            is ReqProTranslationDetailEffect.OpenLink ->
                navigateWithOptions(DeepLink.WebLink(effect.link), defaultNavOptions())
            // An information-only dialog with no positive action, so confirming just closes it.
            ReqProTranslationDetailEffect.ShowPaymentOnWeb -> {
                showDialog(
                    build {
                        title = LangSet["1to1_pf"]
                        message = LangSet["dt_pay_on_web"]
                        positiveButton = LangSet["confirm"]
                    }
                )
            }
            // Not cancelable, so the user can only leave through OK, which pops this screen.
            ReqProTranslationDetailEffect.ShowCancelConfirm -> {
                showDialog(
                    build {
                        message = LangSet["pro_pay_cancel"]
                        positiveButton = LangSet["ok"]
                        onPositive = DialogButtonClickListener { navigateBack() }
                        cancelable = false
                    }
                )
            }
        }
    }
}
