/*
 * Holds transcription UI state; submit is enabled only for non-blank text.
 */
package com.torberex.presentation.lite

data class AudioTranscriptionState(
    val visible: Boolean,
    val text: String,
    val visibleEditor: Boolean = false
) {
    val submitEnabled
        get() = text.isNotBlank()
}
