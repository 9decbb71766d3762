/*
 * Reducer that swaps the transcription inside the audio content for the captured
 * AudioTranscriptionState, building the result from the captured Loaded snapshot rather than from
 * the state passed in.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.AudioTranscriptionState
import com.torberex.presentation.lite.LiteContentUiModel

internal class AudioTranscriptionEditorUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val transcriptionState: AudioTranscriptionState
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        // Throws ClassCastException unless the content is AUDIO.
        val currentContent = loaded.contentState as LiteContentUiModel.AUDIO
        val changedContentState = currentContent.copy(
            transcription = transcriptionState
        )

        return loaded.copy(contentState = changedContentState)
    }
}
