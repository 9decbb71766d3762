/*
 * Immutable state for the proofread submission screen; both flags are recomputed from items each
 * time they are read.
 */
package com.torberex.presentation.lite.participation.proofread

import com.torberex.core.mvi.ViewState

data class ProofreadSubmissionState(
    val id: Long = -1L,
    val items: List<ProofreadItemEditorUiModel> = emptyList(),
    val myResponseId: Long? = null,
    val memo: String = ""
): ViewState {

    val visibleControls: Boolean
        get() = isEditing()

    /**
     * True only when some item has non-blank proofread text that differs from its original
     * sentence.
     */
    val enableSubmitButton: Boolean
        get() = items.any { it.originalSentence != it.proofreadSentence && it.proofreadSentence.isNotBlank() }

    private fun isEditing(): Boolean {
        return items.any { it.isEditing }
    }

}
