/*
 * Reducer that puts the given transcription state into the audio content of the captured Loaded
 * snapshot and returns that copy regardless of the state passed in; other content fields are kept.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.AudioTranscriptionState
import com.torberex.presentation.lite.LiteContentUiModel

internal class TranscriptionUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val transcriptionState: AudioTranscriptionState
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        // Throws for non-AUDIO content.
        val currentContent = loaded.contentState as LiteContentUiModel.AUDIO
        val changedContentState = currentContent.copy(
            transcription = transcriptionState
        )

        return loaded.copy(contentState = changedContentState)
    }
}
