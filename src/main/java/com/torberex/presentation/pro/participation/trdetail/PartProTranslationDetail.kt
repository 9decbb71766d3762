/*
 * Shows a pro user's one-to-one translation request in an MVI loop: clicks become intents sent to
 * the view model, which sends back states drawn by PartProTranslationDetailProcessState and
 * one-off effects handled in processEffect. onCreate queues the Init intent with the reqHubId
 * navigation argument and starts collecting the shared event bus. Effects either show dialogs
 * whose buttons send more intents, move to the estimate, request or target screens, open links or
 * files, or post a refresh event back on the bus.
 */
package com.torberex.presentation.pro.participation.trdetail

import aa.showDialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.R as DesignR
import com.torberex.design.system.alertDialogSpec
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateToDeepLink
import com.torberex.presentation.common.ext.navigateUp
import com.torberex.presentation.common.ext.openFile
import com.torberex.presentation.common.ext.showToast
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.requestsummary.AttachmentAdapter
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import javax.inject.Inject
import jc.DeepLink
import kotlinx.coroutines.launch
import nn.InjectionEntryPoint
import qd.PartProTranslationDetailBinding
import sa.DetailReason

@InjectionEntryPoint
class PartProTranslationDetail : MVIFragment<PartProTranslationDetailBinding, PartProTranslationDetailIntent, PartProTranslationDetailState, PartProTranslationDetailEffect>(
    inflate = PartProTranslationDetailBinding::inflate
) {
    /**
     * The same bus is both collected in onCreate and posted to when a ForwardEvent effect arrives.
     */
    @Inject
    lateinit var eventBus: EventBus

    private val args: PartProTranslationDetailArgs by navArgs()
    override val viewModel: PartProTranslationDetailViewModel by viewModels()
    /**
     * Built once per fragment instance, so it can outlive a view; onDestroyView detaches it from
     * the RecyclerView for that reason.
     */
    private val adapter by lazy {
        AttachmentAdapter(AttachmentAdapterCallback(this))
    }

    override val title: String
        get() = LangSet["1to1"]

    /**
     * Sets the localized labels and wires the click listeners; every listener only sends an
     * intent, so the view model decides what each click leads to.
     */
    override fun initView() {
        binding {
            btnReject.text = LangSet["reject"]
            btnSendEstimate.text = LangSet["dt_estimate_send"]
            tvReqTypeTitle.text = LangSet["1to1_pro"]
            tvTranslationTitle.text = LangSet["translation"]
            tvYouTubeTagTitle.text = LangSet["yt_tag"]
            tvYouTubeTcTagTitle.text = LangSet["yt_tc_tag"]
            tvVideoLinkTitle.text = LangSet["video_link"]

            btnReject.setOnClickListener {
                send(PartProTranslationDetailIntent.Reject)
            }
            btnSendEstimate.setOnClickListener {
                send(PartProTranslationDetailIntent.SendEstimate)
            }
            clVideoLink.setOnClickListener {
                send(PartProTranslationDetailIntent.OpenLink)
            }
            ivOpenAttachments.setOnClickListener {
                send(PartProTranslationDetailIntent.OpenAttachments)
            }
            rvAttachments.adapter = adapter
            rvAttachments.addItemDecoration(
                SpacingItemDecoration(
                    horizontalPadding = DesignR.dimen.attachment_spacing
                )
            )
            llRequestSummary.setOnClickListener {
                send(PartProTranslationDetailIntent.OpenRequestSummary)
            }
            tvRequestSummaryTitle.text = LangSet["pro_req_summary"]
        }
    }

    /**
     * Clearing the adapter before super lets the old RecyclerView drop its link to the lazily kept
     * adapter.
     */
    override fun onDestroyView() {
        binding {
            rvAttachments.adapter = null
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init carries the request hub id from the navigation arguments, so the view model knows
        // which request to load.
        setInitialIntent(PartProTranslationDetailIntent.Init(args.reqHubId))

        // lifecycleScope follows the fragment, not its view, so collection goes on across view
        // recreation until the fragment is destroyed; the collector gets the fragment to act on
        // it.
        lifecycleScope.launch {
            eventBus.collect(
                collector = PartProTranslationDetailCollector(this@PartProTranslationDetail),
            )
        }
    }

    private fun navigateToSendingEstimate(params: SendingEstimateParams) {
        navigate(PartProTranslationDetailDirections.actionToSendingEstimate(params))
    }

    private fun navigateToRequest(requestId: Long, reasonKey: String) {
        navigate(PartProTranslationDetailDirections.actionToRequest(
            requestType = RequestType.Translation,
            requestId = requestId,
            reasonKey = reasonKey
        ))
    }

    /**
     * Used as an expression, this when must cover every effect type, so each new effect needs a
     * branch here.
     */
    override fun processEffect(effect: PartProTranslationDetailEffect): Unit = when (effect) {
        is PartProTranslationDetailEffect.Error -> {
            showToast(requireContext(), effect.msg)
        }

        is PartProTranslationDetailEffect.RejectReasons -> {
            showRejectDialog(effect.reasons)
        }

        is PartProTranslationDetailEffect.SendingEstimate -> {
            // Sending an estimate first asks the user to confirm the attached file, while
            // ReviewEstimate below goes straight to the same screen.
            showAttachedFileConfirmationAlert(effect.params)
        }

        is PartProTranslationDetailEffect.ReviewEstimate -> {
            navigateToSendingEstimate(effect.params)
        }

        is PartProTranslationDetailEffect.DeadlineExtend -> {
            showDeadlineExtendableAlert()
        }

        is PartProTranslationDetailEffect.ForwardEvent -> {
            // Lets other screens that listen on the bus refresh their pro data.
            eventBus.post(EventBusEvent.Pro.Refresh)
        }

        is PartProTranslationDetailEffect.OpenLink -> {
            navigateToDeepLink(DeepLink.Url(link = effect.link))
        }

        is PartProTranslationDetailEffect.CancelNoPay -> {
            // The dialog cannot be cancelled, so OK is the only way out, and it leaves this
            // screen.
            val dialog = alertDialogSpec {
                message = LangSet["act_a_cancel_no_pay"]
                positiveText = LangSet["ok"]
                positiveClickListener = DialogButtonClickListener {
                    navigateUp()
                }
                cancelable = false
            }

            showDialog(dialog)
        }

        is PartProTranslationDetailEffect.CellularWarning -> {
            // Confirming sends ConfirmCellular with the same params back to the view model;
            // cancelling sends nothing, so the action stops there.
            val dialog = alertDialogSpec {
                title = LangSet["1to1"]
                message = LangSet["warning_cellular"]
                positiveText = LangSet["confirm"]
                positiveClickListener = DialogButtonClickListener {
                    send(PartProTranslationDetailIntent.ConfirmCellular(effect.params))
                }
                negativeText = LangSet["cancel"]
            }

            showDialog(dialog)
        }

        is PartProTranslationDetailEffect.ShowRequest -> {
            navigateToRequest(effect.requestId, effect.reasonKey)
        }

        is PartProTranslationDetailEffect.OpenFile -> {
            openFile(requireContext(), effect.file.url, effect.file.name)
        }

        is PartProTranslationDetailEffect.OpenTarget -> {
            navigate(PartProTranslationDetailDirections.actionToTarget(effect.target))
        }
    }

    override fun processState(state: PartProTranslationDetailState) {
        // Drawing is handed to a state renderer that runs with the binding as its receiver.
        binding(PartProTranslationDetailProcessState(state, this))
    }

    /**
     * The titles keep the order of reasons, so the selected position indexes the list the view
     * model sent; picking the second title sends position 1.
     */
    private fun showRejectDialog(reasons: List<DetailReason>) {
        val items = mutableListOf<String>().apply {
            addAll(reasons.map(DetailReason::title))
        }
        val dialog = SimpleSelectorBottomSheetDialog.newInstance(
            title = LangSet["pro_reject"],
            items = items
        )
        dialog.onItemSelected = { position ->
            send(PartProTranslationDetailIntent.SelectRejectReason(position))
        }
        // Shown with childFragmentManager, so the sheet is tied to this fragment and tagged by the
        // dialog's class name.
        dialog.show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
    }

    /**
     * Confirm opens the sending-estimate screen with the given params; cancel just closes the
     * dialog.
     */
    private fun showAttachedFileConfirmationAlert(params: SendingEstimateParams) {
        val dialog = alertDialogSpec {
            message = LangSet["confirm_file"]
            positiveText = LangSet["confirm"]
            positiveClickListener = DialogButtonClickListener {
                navigateToSendingEstimate(params)
            }
            negativeText = LangSet["cancel"]
        }

        showDialog(dialog)
    }

    /**
     * The positive button carries the reject label but sends the DeadlineExtend intent; cancel
     * sends nothing.
     */
    private fun showDeadlineExtendableAlert() {
        val dialog = alertDialogSpec {
            message = LangSet["pro_reject_deadline_guide"]
            positiveText = LangSet["reject"]
            positiveClickListener = DialogButtonClickListener {
                send(PartProTranslationDetailIntent.DeadlineExtend)
            }
            negativeText = LangSet["cancel"]
        }

        showDialog(dialog)
    }
}
