/*
 * Applies one LiteState snapshot to the detail screen's views when invoked with its binding.
 * Scroll, refresh and footer state are set for every state. Everything else, including click
 * listeners and the three list submissions, is bound only when the state is Loaded, so any other
 * state leaves those views as the last Loaded state left them. Listeners are reassigned on each
 * call, which replaces the earlier ones. User actions are routed back through detail.onEvent.
 */
package com.torberex.presentation.lite.participation.trdetail

import android.view.View

import androidx.core.view.isVisible

import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.ext.updateText
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.bind
import com.torberex.presentation.lite.bindHeader

import com.torberex.presentation.lite.databinding.FragmentPartTranslationDetailBinding as PartTranslationDetailBinding

class ProcessStateBinder(
    private val state: LiteState,
    private val detail: PartTranslationDetail
) : Function1<PartTranslationDetailBinding, Unit> {
    override fun invoke(binding: PartTranslationDetailBinding) {
        binding.apply {
            val contentBinding = binding.layoutContent
            scrollview.apply {
                visibility = if (state.isContentVisible) View.VISIBLE else View.GONE
            }
            swipeRefreshLayout.apply {
                isRefreshing = state.isRefreshing
            }
            cvFooter.apply {
                visibility = if (state.isFooterVisible) View.VISIBLE else View.GONE
            }

            // Inside this block the state is smart-cast to Loaded, so its Loaded-only properties
            // can be read. Any other state skips the whole block.
            if (state is LiteState.Loaded) {
                contentBinding.apply {
                    tvBlind.apply {
                        text = state.blindText
                        visibility = if (state.isBlindVisible) View.VISIBLE else View.GONE
                    }
                    layoutHeader.bindHeader(
                        state.header
                    )
                    val transcriptionBinding = layoutTranscription

                    // Links tapped inside the transcription content open the web destination with
                    // the default navigation options.
                    transcriptionBinding.bind(state.content) { link ->
                        detail.navigate(PartTranslationDetailDirections.actionToWeb(link), defaultNavOptions())
                    }

                    val transcriptionConfig = transcriptionBinding.btnEditTranscription
                    // The edit event is sent first, and then the keyboard is raised on the
                    // transcription field. The confirm listener below mirrors this and hides the
                    // keyboard instead.
                    transcriptionConfig.setOnClickListener {
                        detail.onEvent(LiteEvent.EditTranscription)
                        transcriptionBinding.etTranscription.showKeyboard()
                    }

                    val transcriptionConfirm = transcriptionBinding.btnConfirmTranscription
                    transcriptionConfirm.setOnClickListener {
                        detail.onEvent(LiteEvent.ConfirmTranscription)
                        transcriptionBinding.etTranscription.hideKeyboard()
                    }
                    val memoBinding = layoutMemoSection
                    memoBinding.layoutMemo.isVisible = state.isMemoVisible
                    memoBinding.tvMemo.text = state.memo

                    val reportHistoryBinding = layoutReport
                    reportHistoryBinding.tvReportCount.text = state.reportCount
                    reportHistoryBinding.tvReportHistory.isVisible = state.isReportHistoryVisible

                    val translateBinding = layoutTranslate
                    translateBinding.root.isVisible = state.isTranslateVisible
                    translateBinding.ivTranslate.setImageResource(state.translateIconRes)
                    // The translate list and its close label share the isTranslateExpanded flag,
                    // so they appear and hide together.
                    translateBinding.rvTranslate.isVisible = state.isTranslateExpanded
                    translateBinding.tvClose.isVisible = state.isTranslateExpanded
                    // The info, menu, input and list views are reached from the root binding
                    // rather than from layoutContent, yet they are still updated only for Loaded
                    // states.
                    val infoBinding = binding.layoutInfo
                    infoBinding.root.isVisible = state.isInfoVisible
                    infoBinding.tvInfo.text = state.info

                    val groupInfoBinding = binding.layoutMenu
                    groupInfoBinding.groupComment.isVisible = state.isCommentVisible
                    groupInfoBinding.groupParticipate.isVisible = state.isParticipateVisible

                    val liteInputBinding = binding.layoutLiteInput
                    liteInputBinding.root.isVisible = state.isInputVisible
                    val input = liteInputBinding.etInput
                    input.updateText(state.inputText)
                    // The send button's enabled state follows state.isSendEnabled on every bind,
                    // independent of what is typed into the field.
                    liteInputBinding.btnSend.setEnabled(state.isSendEnabled)

                    // The translate items, translations and comment items go to three separate
                    // holders on detail, each receiving its full list on every bind.
                    detail.femaleRoleVM.submitList(state.translateItems)
                    val commentBinding = binding.layoutTranslationList
                    commentBinding.root.isVisible = state.isTranslationListVisible
                    // The title count comes from translations.size. For example, three
                    // translations give the LangSet label followed by " (3)".
                    commentBinding.tvTitle.text = "${LangSet["translation"]} (${state.translations.size})"
                    detail.commentRootVM.submitList(state.translations)
                    detail.commentChildVM.submitList(state.commentItems)
                }
            }
        }
    }
}
