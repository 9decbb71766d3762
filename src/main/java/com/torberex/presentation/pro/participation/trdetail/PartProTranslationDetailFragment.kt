/*
 * Shows a professional's view of one translation request and turns taps into intents for the view
 * model, which answers with states and one-off effects. The request id from the navigation
 * arguments starts the load. Each Loaded state fills the header, the tags and either the request
 * body or a cancellation message. Effects open dialogs, links and downloads, or move to the
 * estimate, reject-reason, summary or profile screens. A shared event bus also closes the screen
 * when a request is rejected elsewhere.
 */
package com.torberex.presentation.pro.participation.trdetail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.R
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.openUrlLink
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.ext.startDownload
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.pro.message
import com.torberex.presentation.pro.databinding.FragmentPartProTranslationDetailBinding
import com.torberex.presentation.pro.requestsummary.AttachmentAdapter
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import com.torberex.presentation.pro.toServiceTypeText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The generic base is typed by the view binding, intent, state and effect of this screen, and the
 * binding is inflated through the passed factory.
 */
@AndroidEntryPoint(MVIFragment::class)
class PartProTranslationDetailFragment :
    Hilt_PartProTranslationDetailFragment<FragmentPartProTranslationDetailBinding, PartProTranslationDetailIntent, PartProTranslationDetailState, PartProTranslationDetailEffect>(
        FragmentPartProTranslationDetailBinding::inflate
    ) {

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation but not the
     * fragment itself.
     */
    override val viewModel: PartProTranslationDetailViewModel by viewModels()
    /**
     * Supplies the request id that the detail fetch in onCreate uses.
     */
    private val args by navArgs<PartProTranslationDetailFragmentArgs>()

    /**
     * Injected by Hilt, so it must not be read before injection has happened; onCreate is the
     * first place it is used.
     */
    @Inject
    lateinit var eventBus: EventBus
    /**
     * Assigned in onCreate because a launcher has to be registered before the fragment is started.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Created once per fragment, not per view, so the same adapter is handed to each new
     * RecyclerView; a tapped file becomes a DownloadFileClicked intent.
     */
    private val adapter by lazy {
        AttachmentAdapter { file ->
            setIntent(PartProTranslationDetailIntent.DownloadFileClicked(file))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Issued from onCreate rather than from view setup, so the fetch is requested once per
        // fragment instance and not again when the view is rebuilt.
        setInitialIntent(PartProTranslationDetailIntent.FetchDetail(args.id))

        // Collects for the whole fragment lifetime; any RequestRejected event pops this screen,
        // and the request id is not checked.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Pro.RequestRejected -> navPopBack()
                    else -> {}
                }
            }
        }

        // The result callback is empty, so granting the storage permission does not start the
        // download by itself; the file has to be tapped again.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {}
    }

    /**
     * Sets the localized labels from LangSet keys and forwards each button tap to the view model
     * as an intent without acting on it here.
     */
    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet.get("1to1")
                setNavigationOnClickListener { navPopBack() }
            }
            btnReject.text = LangSet.get("reject")
            btnEstimate.text = LangSet.get("dt_estimate_send")
            tvProTag.text = LangSet.get("1to1_pro")
            tvTypeTag.text = LangSet.get("translation")
            tvYoutubeTag.text = LangSet.get("yt_tag")
            tvTagTimeCode.text = LangSet.get("yt_tc_tag")
            tvLinkTitle.text = LangSet.get("video_link")

            btnReject.setOnClickListener {
                setIntent(PartProTranslationDetailIntent.RejectClicked)
            }

            btnEstimate.setOnClickListener {
                setIntent(PartProTranslationDetailIntent.SendEstimateClicked)
            }

            layoutLink.setOnClickListener {
                setIntent(PartProTranslationDetailIntent.LinkClicked)
            }

            ivProfile.setOnClickListener {
                setIntent(PartProTranslationDetailIntent.RequesterProfileClicked)
            }

            // The decoration adds bottom spacing of space_8 under each attachment row.
            rvFile.apply {
                adapter = this@PartProTranslationDetailFragment.adapter
                addItemDecoration(
                    DefaultItemDecoration(paddingBottomRes = R.dimen.space_8)
                )
            }

            btnSummary.setOnClickListener {
                setIntent(PartProTranslationDetailIntent.RequestSummaryClicked)
            }
            tvSummary.text = LangSet.get("pro_req_summary")
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter so the destroyed RecyclerView is not kept reachable
        // through it.
        binding.rvFile.adapter = null
        super.onDestroyView()
    }

    /**
     * Only Loaded states are drawn, so any other state leaves the views as they were last set.
     */
    override fun processState(state: PartProTranslationDetailState) {
        if (state is PartProTranslationDetailState.Loaded) {
            binding.tvStatus.text = state.status
            binding.ivProDueDate.apply {
                load(state.deadLine.icon)
            }
            binding.ivProfile.apply {
                circularProfile(state.profileUrl.orEmpty())
            }
            binding.tvUserName.showTextIfNotEmpty(state.userName)
            binding.tvCreatedTime.text = state.createdDate
            binding.tvProDueDate.text = state.deadLine.date
            binding.tvLanguageFrom.text = state.detail.fromLanguage.toUiModel().proOrigin
            binding.tvLanguageTo.text = state.detail.toLanguage.toUiModel().proOrigin
            // The arrow between the two languages shows only when the target language text is
            // non-empty.
            binding.ivArrow.isVisible = state.detail.toLanguage.toUiModel().proOrigin.isNotEmpty()

            // Memo and summary button are mutually exclusive. With visibleMemo true, the memo
            // block appears only if there is memo text and the summary button is hidden. Otherwise
            // the summary button shows and the memo block is hidden.
            if (state.visibleMemo) {
                binding.layoutMemo.isVisible = !state.memo.isNullOrEmpty()
                binding.tvMemo.showTextIfNotEmpty(state.memo)
                binding.btnSummary.isVisible = false
            } else {
                binding.btnSummary.isVisible = true
                binding.layoutMemo.isVisible = false
            }
            binding.tvTagService.showTextIfNotEmpty(state.detail.serviceType.toServiceTypeText())
            binding.tvYoutubeTag.isVisible = state.visibleYoutubeTag
            binding.tvTagTimeCode.isVisible = state.visibleTCTag
            binding.tvFieldTag.showTextIfNotEmpty(state.fieldText)

            // A cancelled request hides the request body and the bottom buttons and shows the
            // reason text for the Translation type instead.
            if (state.detail.status.isCanceled) {
                binding.tvCancelMessage.text = state.detail.cancelledReason.message(RequestType.Translation)
                binding.tvCancelMessage.isVisible = true
                binding.layoutRequestBody.isVisible = false
                binding.layoutBottom.isVisible = false
            } else {
                binding.tvGuide.text = state.guideText
                // The notice background changes only when a resource is given, so a null value
                // keeps whatever background was set before.
                state.noticeBackgroundColor?.let { background ->
                    binding.layoutNotice.setBackgroundResource(background)
                }
                binding.layoutNotice.isVisible = state.visibleNoticeLayout
                binding.tvContentTitle.text = state.contentTitle
                binding.tvRequestText.showTextIfNotEmpty(state.contentText)
                binding.tvTotalWordCount.showTextIfNotEmpty(state.wordCountText)
                binding.tvRequestText.text = state.contentText
                binding.tvDuration.showTextIfNotEmpty(state.linkDuration)
                binding.ivThumbnail.apply {
                    load(state.linkThumbnail)
                }
                binding.groupLink.isVisible = state.visibleLinkLayout
                binding.tvLinkName.showTextIfNotEmpty(state.linkTitle)
                binding.tvUrl.showTextIfNotEmpty(state.linkUrl)
                binding.tvFieldTag.showTextIfNotEmpty(state.fieldText)

                // Passes the attachment list straight from the loaded detail to the adapter.
                adapter.submitList(state.detail.attachedFiles)

                // Runs the auto-cancellation countdown from the professional's side against the
                // payment due date. When it expires, it reports AutoCancellationTimeout back to
                // the view model.
                binding.layProAutoCancellation.bind {
                    isRequester = false
                    deadLine = state.detail.paymentDueDate.value
                    onTimeout = {
                        setIntent(PartProTranslationDetailIntent.AutoCancellationTimeout)
                    }
                    status = state.detail.status
                }
            }
        }
    }

    override fun processEffect(effect: PartProTranslationDetailEffect) {
        when (effect) {
            is PartProTranslationDetailEffect.ShowRejectDialog -> {
                showRejectDialog(effect.reasons)
            }

            // A non-cancelable alert whose only button closes the screen, so the user cannot stay
            // on the request after a payment timeout.
            PartProTranslationDetailEffect.ShowTimeoutDialog -> {
                showAlert(
                    build {
                        message = LangSet.get("act_a_cancel_no_pay")
                        positiveText = LangSet.get("ok")
                        positiveClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                        cancelable = false
                    }
                )
            }

            is PartProTranslationDetailEffect.OpenUrlLink -> {
                requireContext().openUrlLink(effect.url)
            }

            is PartProTranslationDetailEffect.ShowDataWarning -> {
                showAlert(
                    build {
                        title = LangSet.get("1to1")
                        message = LangSet.get("warning_cellular")
                        positiveText = LangSet.get("confirm")
                        positiveClicked = DialogButtonClickListener {
                            // Above API 29 the file is downloaded straight away. On API 29
                            // (Android 10) or lower, write access to external storage is checked
                            // first, for example a device on API 29 takes the permission path.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                setIntent(PartProTranslationDetailIntent.DownloadFile(effect.file))
                            } else {
                                requestWriteExternalStoragePermission(effect.file)
                            }
                        }
                        negativeText = LangSet.get("cancel")
                    }
                )
            }

            is PartProTranslationDetailEffect.DownloadFile -> {
                // Starts the download with the attachment's own URL and file name.
                requireContext().startDownload(effect.file.url, effect.file.name)
            }

            is PartProTranslationDetailEffect.ShowAttachedFileConfirmation -> {
                // Asks the user to confirm the attached files first; confirming leads to the same
                // estimate navigation as NavigateToSendEstimate.
                showAttachedFileConfirmationAlert(effect.params)
            }

            is PartProTranslationDetailEffect.NavigateToSendEstimate -> {
                navigateToEstimate(effect.params)
            }

            is PartProTranslationDetailEffect.NavigateToRejectReasonInput -> {
                navigateToRejectReasonInput(effect.requestId, effect.reasonKey)
            }

            // Leaves the screen once the rejection has been completed.
            PartProTranslationDetailEffect.RejectCompleted -> {
                navPopBack()
            }

            PartProTranslationDetailEffect.ShowDeadlineExtendableAlert -> {
                showDeadlineExtendableAlert()
            }

            is PartProTranslationDetailEffect.NavigateToProfile -> {
                // The requester's profile opens through a deep link with the user id from the
                // effect, not through this graph's actions.
                deepLink(DeepLink.Profile(effect.userId))
            }

            is PartProTranslationDetailEffect.NavigateToSummary -> {
                navigate(
                    PartProTranslationDetailFragmentDirections
                        .actionPartProTrDetailToRequestSummary(effect.params)
                )
            }
        }
    }

    /**
     * The negative button only dismisses; navigation happens only on confirm.
     */
    private fun showAttachedFileConfirmationAlert(params: SendingEstimateParams) {
        showAlert(
            build {
                message = LangSet.get("confirm_file")
                positiveText = LangSet.get("confirm")
                positiveClicked = DialogButtonClickListener {
                    navigateToEstimate(params)
                }
                negativeText = LangSet.get("cancel")
            }
        )
    }

    /**
     * Shared by the direct estimate effect and the confirmation dialog, so both paths reach the
     * sending-estimate screen with the same parameters.
     */
    private fun navigateToEstimate(params: SendingEstimateParams) {
        navigate(
            PartProTranslationDetailFragmentDirections
                .actionPartProTrDetailToSendingEstimate(params)
        )
    }

    /**
     * Lists only the reason descriptions. Whatever the dialog reports for the chosen row is passed
     * on unchanged as RejectReasonSelected for the view model to map back to a reason.
     */
    private fun showRejectDialog(reasons: List<RejectReasonEntity>) {
        val dialog = SimpleSelectorBottomSheetDialog.newInstance(
            LangSet.get("pro_reject"),
            reasons.map { it.description }
        ).apply {
            setOnItemClicked {
                setIntent(PartProTranslationDetailIntent.RejectReasonSelected(it))
            }
        }
        // Shown in the child fragment manager, tagged with the dialog's class name.
        dialog.show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
    }

    /**
     * The request type is always Translation here; only the id and reason key come from the
     * effect.
     */
    private fun navigateToRejectReasonInput(requestId: Long, reasonKey: String) {
        navigate(
            PartProTranslationDetailFragmentDirections.actionPartProTrDetailToRejectReason(
                RequestType.Translation,
                requestId,
                reasonKey
            )
        )
    }

    /**
     * Explains the deadline before rejecting. The positive button, labelled as reject, sends
     * DeadlineExtendableConfirmButtonClicked, and cancel sends nothing.
     */
    private fun showDeadlineExtendableAlert() {
        showAlert(
            build {
                message = LangSet.get("pro_reject_deadline_guide")
                positiveText = LangSet.get("reject")
                positiveClicked = DialogButtonClickListener {
                    setIntent(PartProTranslationDetailIntent.DeadlineExtendableConfirmButtonClicked)
                }
                negativeText = LangSet.get("cancel")
            }
        )
    }

    /**
     * Downloads immediately if write access is already granted. Otherwise it only launches the
     * system request, whose result is ignored by the empty launcher callback.
     */
    private fun requestWriteExternalStoragePermission(file: AttachmentFileEntity) {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setIntent(PartProTranslationDetailIntent.DownloadFile(file))
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
