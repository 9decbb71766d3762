/*
 * Shows the summary of a pro request that arrives through navigation arguments. initView sets the
 * fixed labels, wires the back button and the attachment list, and then sends LoadRequest with the
 * argument request. The view model answers with states and effects. processState draws only the
 * Loaded state, through small render helpers. processEffect shows toasts, opens links or builds a
 * cellular-warning dialog. Attachment clicks and the dialog's confirm button go back to the view
 * model as intents.
 */
package com.torberex.presentation.pro.requestsummary

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.Dimens
import com.torberex.design.system.build
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.ext.bind
import com.torberex.presentation.common.ext.openLink
import com.torberex.presentation.common.ext.showToast
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentProRequestSummaryBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.show

@AndroidEntryPoint(MVIFragment::class)
class ProRequestSummary :
    Hilt_ProRequestSummary<
            FragmentProRequestSummaryBinding,
            ProRequestSummaryIntent,
            ProRequestSummaryState,
            ProRequestSummaryEffect>(FragmentProRequestSummaryBinding::inflate) {

    /**
     * Resolved once, when the fragment is constructed, from LangSet.
     */
    override val title: String = LangSet.getString("pro_req_summary")

    private val args by navArgs<ProRequestSummaryArgs>()

    override val viewModel: ProRequestSummaryViewModel by viewModels()

    /**
     * Lazy, so one adapter serves the fragment. initView attaches it and processState feeds it
     * lists, while its click callback turns a tapped file into a ClickAttachment intent.
     */
    private val adapter: AttachmentAdapter by lazy {
        AttachmentAdapter { file ->
            sendIntent(ProRequestSummaryIntent.ClickAttachment(file))
        }
    }

    override fun initView() = binding {
        tvDateTitle.text = LangSet.getString("date")
        tvDeadlineTitle.text = LangSet.getString("pro_deadline")
        tvLanguageTitle.text = LangSet.getString("language")
        tvCategoryTitle.text = LangSet.getString("category")
        tv1to1Title.text = LangSet.getString("1to1_pro")
        // Only RequestType.Translation shows the translation label; every other type falls through
        // to the proofread label.
        tvTypeValue.text =
            if (args.request.type == RequestType.Translation) LangSet.getString("translation") else LangSet.getString("proofread")
        // These tag views get placeholder labels here, which renderTags replaces with the state's
        // tag values once a Loaded state arrives.
        tvYoutubeTag.text = LangSet.getString("yt_tag")
        tvYoutubeTcTag.text = LangSet.getString("yt_tc_tag")
        tvMemoTitle.text = LangSet.getString("memo")
        tvVideoLinkTitle.text = LangSet.getString("video_link")

        btnBack.setOnClickListener {
            sendIntent(ProRequestSummaryIntent.Back)
        }

        recyclerAttachments.adapter = adapter
        recyclerAttachments.addItemDecoration(SpacingItemDecoration(rightMargin = Dimens.Spacing.medium))
        // Loads the request passed through the navigation arguments.
        sendIntent(ProRequestSummaryIntent.LoadRequest(args.request))
    }

    override fun processState(state: ProRequestSummaryState) = binding {
        // Any state other than Loaded is ignored, so the screen keeps the labels set in initView
        // until data is loaded.
        if (state is ProRequestSummaryState.Loaded) {
            renderDateAndLanguages(state)
            renderTags(state)
            renderContent(state)
            renderYoutube(state)
            // The attached-file list is resubmitted on every Loaded state, and the adapter
            // receives it as given.
            adapter.submitList(state.request.attachedFiles)
        }
    }

    override fun processEffect(effect: ProRequestSummaryEffect) {
        when (effect) {
            is ProRequestSummaryEffect.ShowToast -> {
                requireContext().showToast(effect.message)
            }
            is ProRequestSummaryEffect.ShowCellularWarning -> {
                // A new dialog is built each time this effect arrives. Confirming sends the
                // effect's message back in ConfirmCellular, and cancel has no listener set here.
                val builder = Builder()
                builder.title = LangSet.getString("1to1")
                builder.message = LangSet.getString("warning_cellular")
                builder.positiveText = LangSet.getString("confirm")
                builder.positiveListener = DialogButtonClickListener {
                    sendIntent(ProRequestSummaryIntent.ConfirmCellular(effect.message))
                }
                builder.negativeText = LangSet.getString("cancel")
                show(builder.build())
            }
            is ProRequestSummaryEffect.OpenLink -> {
                requireContext().openLink(effect.url, effect.title)
            }
        }
    }

    private fun renderTags(state: ProRequestSummaryState.Loaded) = binding {
        tvYoutubeTag.text = state.youtubeTag
        tvYoutubeTcTag.text = state.youtubeTcTag
    }

    private fun renderDateAndLanguages(state: ProRequestSummaryState.Loaded) = binding {
        tvDeadlineValue.text = state.deadline
        // The deadline group is shown or hidden from the state flag, independently of whether the
        // deadline text is empty.
        groupDeadline.isVisible = state.isDeadlineVisible
        tvLanguageValue.text = state.sourceLanguage
        tvTargetLanguage.text = state.targetLanguage
    }

    private fun renderContent(state: ProRequestSummaryState.Loaded) = binding {
        // The memo title is hidden when the memo is null or empty.
        tvMemoTitle.isVisible = !state.memo.isNullOrEmpty()
        tvMemo.bind(state.memo)
        tvTitle.text = state.title
        tvRequestText.bind(state.requestText)
        tvWordCount.bind(state.wordCountText)
    }

    private fun renderYoutube(state: ProRequestSummaryState.Loaded) = binding {
        // When youtubeInfo is null, the safe call yields null and the URL text is set to null.
        tvUrl.text = state.youtubeInfo?.videoUrl
    }
}
