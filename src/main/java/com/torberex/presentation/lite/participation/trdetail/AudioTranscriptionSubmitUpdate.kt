/*
 * Reducer applied after a transcription submit that puts the given transcription state into the
 * snapshot's audio content. The state argument is not read, so any change made since the snapshot
 * was captured is replaced.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.AudioTranscriptionState
import com.torberex.presentation.lite.LiteContentUiModel

internal class AudioTranscriptionSubmitUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val transcriptionState: AudioTranscriptionState
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        // Non-AUDIO content throws here.
        val currentContent = loaded.contentState as LiteContentUiModel.AUDIO
        val changedContentState = currentContent.copy(
            transcription = transcriptionState
        )

        return loaded.copy(
            contentState = changedContentState
        )
    }
}
