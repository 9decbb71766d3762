package com.torberex.presentation.lite.participation.proofread

/**
 * One sentence of a proofread request in the editor: its original and my proofread text; the row
 * being edited opens its input, and finishedSentenceOnly shows the plain proofread text.
 */
data class ProofreadItemEditorUiModel(
    val id: Long,
    val isEditing: Boolean,
    val originalSentence: String,
    val proofreadSentence: String,
    val finishedSentenceOnly: Boolean = false
)
