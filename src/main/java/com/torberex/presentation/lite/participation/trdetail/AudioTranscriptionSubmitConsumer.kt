/*
 * Receives a submitted transcription result, copies its text into the current audio transcription
 * state with the editor hidden, and hands that state to the view model as an
 * AudioTranscriptionSubmitUpdate reducer.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.lite.AudioTranscriptionEntity
import com.torberex.presentation.lite.LiteContentUiModel

internal class AudioTranscriptionSubmitConsumer(
    private val loaded: PartTranslationDetailState.Loaded,
    private val viewModel: PartTranslationDetailViewModel
): (AudioTranscriptionEntity) -> Unit {

    override fun invoke(audioTranscription: AudioTranscriptionEntity) {
        // Fails with ClassCastException for non-AUDIO content.
        val currentContent = loaded.contentState as LiteContentUiModel.AUDIO
        val transcriptionState = currentContent.transcription.copy(
            text = audioTranscription.transcription,
            visibleEditor = false
        )

        viewModel.setState(
            AudioTranscriptionSubmitUpdate(loaded, transcriptionState)
        )
    }
}
