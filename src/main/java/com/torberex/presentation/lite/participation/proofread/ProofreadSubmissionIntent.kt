/*
 * Intents the proofread submission screen sends, each wrapping at most one value. Setup carries
 * the request id, OnItemClicked and ProofreadChanged carry an editor row model, MemoChanged
 * carries text, and ViewFinishedSentenceCheckedChanged carries the checked Boolean.
 */
package com.torberex.presentation.lite.participation.proofread

import com.torberex.core.mvi.ViewIntent

sealed interface ProofreadSubmissionIntent : ViewIntent {
    @JvmInline
    value class Setup(val requestId: Long) : ProofreadSubmissionIntent

    @JvmInline
    value class OnItemClicked(val item: ProofreadItemEditorUiModel) : ProofreadSubmissionIntent

    @JvmInline
    value class ProofreadChanged(val value: ProofreadItemEditorUiModel) : ProofreadSubmissionIntent

    @JvmInline
    value class MemoChanged(val value: String) : ProofreadSubmissionIntent

    data object SubmitClicked : ProofreadSubmissionIntent

    data object ConfirmSubmitClicked : ProofreadSubmissionIntent

    data object ReadyToSubmit : ProofreadSubmissionIntent

    @JvmInline
    value class ViewFinishedSentenceCheckedChanged(val value: Boolean) : ProofreadSubmissionIntent
}
