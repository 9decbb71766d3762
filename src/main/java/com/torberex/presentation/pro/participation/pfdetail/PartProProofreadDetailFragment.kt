/*
 * Shows a proofreading request's detail to a participating pro, sends user actions to the view
 * model as intents, draws each state it emits and reacts to its one-off effects. On creation it
 * queues a Load intent with the navigation id, closes the screen on any Event.Pro.RequestRejected
 * from the event bus, and registers a permission launcher. While loading, only the progress bar
 * shows; after that it fills the header, the content, the attachments and an auto-cancellation
 * countdown. Effects open dialogs, start downloads or navigate. A download passes a cellular
 * warning and, up to Android 10, a write-storage permission check, with the file kept in
 * pendingDownloadFile during the request.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.core.mvi.MVIFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.startDownload
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentPartProProofreadDetailBinding
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.requestsummary.AttachmentAdapter
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The type arguments tie the base fragment to this screen's binding, intent, state and effect
 * types, and the binding is inflated through the given reference.
 */
@AndroidEntryPoint(MVIFragment::class)
class PartProProofreadDetailFragment :
    Hilt_PartProProofreadDetailFragment<FragmentPartProProofreadDetailBinding, PartProProofreadDetailIntent, PartProProofreadDetailState, PartProProofreadDetailEffect>(
        FragmentPartProProofreadDetailBinding::inflate
    ) {

    /**
     * Injected before onCreate runs, which is where it is collected.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: PartProProofreadDetailViewModel by viewModels()

    /**
     * Only its id is read, to build the initial Load intent.
     */
    private val args: PartProProofreadDetailFragmentArgs by navArgs()

    /**
     * Created on first use and kept for the whole fragment, not per view, so onDestroyView must
     * detach it from the list. Clicking an attachment sends that file in FileDownloadClicked.
     */
    private val fileListAdapter by lazy {
        AttachmentAdapter {
            setIntent(PartProProofreadDetailIntent.FileDownloadClicked(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialIntent(PartProProofreadDetailIntent.Load(args.id))

        // The collection runs in the fragment's lifecycle scope, not the view's, and ignores every
        // event except a rejection.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    is Event.Pro.RequestRejected -> {
                        navPopBack()
                    }

                    else -> Unit
                }
            }
        }
        // Must be registered in onCreate, before the fragment starts. The callback takes and
        // clears the pending file before checking the result, so a denial also drops the file, and
        // a null file starts nothing.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                val file = pendingDownloadFile
                pendingDownloadFile = null
                if (isGranted && file != null) {
                    setIntent(PartProProofreadDetailIntent.StartDownloadFile(file))
                }
            }
    }

    /**
     * Sets every label from LangSet keys and maps each button and the profile image to one intent.
     */
    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet.get("1to1_pf")
            setNavigationOnClickListener { navPopBack() }
        }
        btnReject.apply {
            text = LangSet.get("reject")
            setOnClickListener {
                setIntent(PartProProofreadDetailIntent.RejectButtonClicked)
            }
        }
        btnEstimate.apply {
            text = LangSet.get("dt_estimate_send")
            setOnClickListener {
                setIntent(PartProProofreadDetailIntent.EstimateButtonClicked)
            }
        }
        tvProTag.text = LangSet.get("1to1_pro")
        tvTypeTag.text = LangSet.get("proofreading")
        rvFile.adapter = fileListAdapter
        ivProfile.setOnClickListener {
            setIntent(PartProProofreadDetailIntent.RequesterProfileClicked)
        }
        btnSummary.setOnClickListener {
            setIntent(PartProProofreadDetailIntent.RequestSummaryClicked)
        }
        tvSummary.text = LangSet.get("pro_req_summary")
    }

    override fun onDestroyView() {
        // Because the adapter outlives the view, leaving it attached would keep the destroyed
        // RecyclerView reachable.
        binding.rvFile.adapter = null
        super.onDestroyView()
    }

    /**
     * Progress bar and content group are always opposite. Header and content are bound only after
     * loading, so data that has not loaded yet is never drawn.
     */
    override fun processState(state: PartProProofreadDetailState) = with(binding) {
        pbLoading.isVisible = state.isLoading
        groupContent.isGone = state.isLoading

        if (!state.isLoading) {
            renderHeader(state.header)
            renderContent(state)
            // Rebound on every loaded state with the current due time and status. isRequester is
            // false because this is the pro's side, and expiry sends AutoCancellationTimeout.
            layProAutoCancellation.bind {
                isRequester = false
                deadLine = state.detail.paymentDueDateInMillis
                onTimeout = { setIntent(PartProProofreadDetailIntent.AutoCancellationTimeout) }
                status = state.detail.status
            }
        }
    }

    /**
     * The field tag hides when its name is empty. The memo and its icon show only when the memo is
     * not blank and visibleMemo is true. The summary button shows exactly when visibleMemo is
     * false. For example, visibleMemo true with a blank memo hides the memo and the summary
     * button.
     */
    private fun renderHeader(header: ProProofreadDetailHeader) = with(binding) {
        tvStatus.text = header.status
        ivDeadline.setImageResource(header.deadLine.icon)
        tvDeadlineDate.text = header.deadLine.date
        ivProfile.circularProfile(header.photoUrl)
        tvUserName.text = header.userName
        tvLanguage.text = header.language
        tvCreatedTime.text = header.createTime
        tvFieldTag.apply {
            text = header.detail.fieldEntity.name
            isVisible = header.detail.fieldEntity.name.isNotEmpty()
        }
        tvMemo.apply {
            text = header.memo
            isVisible = header.memo.isNotBlank() && header.visibleMemo
        }
        ivMemo.isVisible = header.memo.isNotBlank() && header.visibleMemo
        btnSummary.apply {
            isVisible = !header.visibleMemo
        }
    }

    /**
     * The body text hides when blank. submitList replaces the attachment list with the detail's
     * current files.
     */
    private fun renderContent(state: PartProProofreadDetailState) = with(binding) {
        tvContentTitle.apply {
            text = state.contentTitle
            isVisible = state.contentTitleVisible
        }
        tvTotalWordCount.text = state.contentLength
        tvContentText.apply {
            text = state.content
            isVisible = state.content.isNotBlank()
        }
        fileListAdapter.submitList(state.detail.content.attachmentFileEntities)
    }

    /**
     * Each effect maps to one dialog, download, navigation or pop-back, and the when has no else
     * branch.
     */
    override fun processEffect(effect: PartProProofreadDetailEffect) {
        when (effect) {
            is PartProProofreadDetailEffect.ShowFileDownloadDialog -> showFileDownloadDialog(
                effect.file
            )
            is PartProProofreadDetailEffect.DownloadFile -> download(effect.url, effect.name)
            is PartProProofreadDetailEffect.ShowRejectDialog -> showRejectDialog(effect.reasons)
            is PartProProofreadDetailEffect.ShowAttachedFileConfirmationAlert -> showAttachedFileConfirmationAlert(
                effect.params
            )
            is PartProProofreadDetailEffect.ShowRequestAcceptanceDialog -> showRequestAcceptanceDialog(
                effect.requestId
            )
            is PartProProofreadDetailEffect.NavigateToEstimate -> navigateToEstimate(effect.params)
            is PartProProofreadDetailEffect.NavigateToRejectReasonInput -> navigateToRejectReasonInput(
                effect.requestId,
                effect.reasonKey
            )
            is PartProProofreadDetailEffect.RejectCompleted -> navPopBack()
            is PartProProofreadDetailEffect.ShowDeadlineExtendableAlert -> showDeadlineExtendableAlert()
            is PartProProofreadDetailEffect.ShowTimeoutDialog -> showAlert(build {
                // Not cancelable, so the OK button, which leaves the screen, is the only way out.
                message = LangSet.get("act_a_cancel_no_pay")
                positiveText = LangSet.get("ok")
                positiveClicked = DialogButtonClickListener { navPopBack() }
                cancelable = false
            })
            is PartProProofreadDetailEffect.NavigateToProfile -> deepLink(
                DeepLink.Profile(
                    effect.userId
                )
            )
            is PartProProofreadDetailEffect.NavigateToSummary -> navigate(
                PartProProofreadDetailFragmentDirections.actionPartProPfDetailToRequestSummary(
                    effect.params
                )
            )
        }
    }

    /**
     * Warns about cellular data first. Confirming either downloads at once or goes through the
     * storage permission check.
     */
    private fun showFileDownloadDialog(
        file: AttachmentFileEntity
    ) = showAlert(build {
        title = LangSet.get("1to1_pf")
        message = LangSet.get("warning_cellular")
        positiveText = LangSet.get("confirm")
        positiveClicked = DialogButtonClickListener {
            // Q is API 29, so only API 30 and up skip the check, and API 29 still asks for write
            // permission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                setIntent(PartProProofreadDetailIntent.StartDownloadFile(file))
            } else {
                requestWriteExternalStoragePermission(file)
            }
        }
        negativeText = LangSet.get("cancel")
    })

    /**
     * Assigned in onCreate; launching before then would throw.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Holds the file only from launching the permission request until its callback, which consumes
     * it.
     */
    private var pendingDownloadFile: AttachmentFileEntity? = null

    private fun download(url: String, name: String) {
        // Hands the url and file name from the effect to the startDownload extension.
        requireContext().startDownload(url, name)
    }

    /**
     * Asks for confirmation, then opens the estimate screen with the same params as the direct
     * estimate path.
     */
    private fun showAttachedFileConfirmationAlert(params: SendingEstimateParams) = showAlert(build {
        message = LangSet.get("confirm_file")
        positiveText = LangSet.get("confirm")
        positiveClicked = DialogButtonClickListener {
            navigateToEstimate(params)
        }
        negativeText = LangSet.get("cancel")
    })

    /**
     * Has only an accept button, which opens the proofread chat for this request id.
     */
    private fun showRequestAcceptanceDialog(requestId: Long) = showAlert(build {
        message = LangSet.get("oa_accept_guide")
        positiveText = LangSet.get("oa_accept")
        positiveClicked = DialogButtonClickListener {
            navigate(
                PartProProofreadDetailFragmentDirections.actionPartProPfDetailToProProofreadChat(
                    requestId
                )
            )
        }
    })

    private fun navigateToEstimate(params: SendingEstimateParams) = navigate(
        PartProProofreadDetailFragmentDirections.actionPartProPfDetailToSendingEstimate(params)
    )

    /**
     * Shows each reason's description in order. The dialog's selection is passed unchanged in
     * RejectReasonSelected. It is hosted on the child fragment manager and tagged with the dialog
     * class's simple name.
     */
    private fun showRejectDialog(reasons: List<RejectReasonEntity>) {
        SimpleSelectorBottomSheetDialog.newInstance(
            title = LangSet.get("pro_reject"),
            items = reasons.map { it.description }
        ).apply {
            setOnItemClicked {
                setIntent(PartProProofreadDetailIntent.RejectReasonSelected(it))
            }
            show(
                this@PartProProofreadDetailFragment.childFragmentManager,
                SimpleSelectorBottomSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Confirming sends DeadlineExtendableConfirmButtonClicked to the view model, and cancelling
     * only closes the dialog.
     */
    private fun showDeadlineExtendableAlert() = showAlert(build {
        message = LangSet.get("pro_reject_deadline_guide")
        positiveText = LangSet.get("reject")
        positiveClicked = DialogButtonClickListener {
            setIntent(PartProProofreadDetailIntent.DeadlineExtendableConfirmButtonClicked)
        }
        negativeText = LangSet.get("cancel")
    })

    /**
     * The request type is always Proofread here; id and reason key come from the effect.
     */
    private fun navigateToRejectReasonInput(requestId: Long, reasonKey: String) {
        navigate(
            PartProProofreadDetailFragmentDirections.actionPartProPfDetailToRejectReason(
                requestType = RequestType.Proofread,
                requestId = requestId,
                reasonKey = reasonKey
            )
        )
    }

    /**
     * If write permission is already granted, the download starts at once. Otherwise the file is
     * stored and the launcher's callback in onCreate finishes the flow.
     */
    private fun requestWriteExternalStoragePermission(file: AttachmentFileEntity) {
        when (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            PackageManager.PERMISSION_GRANTED -> {
                setIntent(PartProProofreadDetailIntent.StartDownloadFile(file))
            }
            else -> {
                pendingDownloadFile = file
                requestPermissionLauncher.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }
}
