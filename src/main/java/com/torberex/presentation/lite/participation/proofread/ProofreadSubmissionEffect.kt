/*
 * View effects the proofread submission screen can emit: finishing the proofread, a submit
 * confirmation dialog with its message, and hiding the keyboard.
 */
package com.torberex.presentation.lite.participation.proofread

import com.torberex.core.mvi.ViewEffect

sealed interface ProofreadSubmissionEffect : ViewEffect {
    data object CompleteProofread : ProofreadSubmissionEffect

    @JvmInline
    value class ShowConfirmSubmitDialogEffect(val message: String) : ProofreadSubmissionEffect

    data object HideKeyboardEffect : ProofreadSubmissionEffect
}
