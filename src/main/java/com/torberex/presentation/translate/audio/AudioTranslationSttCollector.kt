/*
 * Routes speech-to-text results. Loading emissions are ignored, and a success passes the
 * recognized text to the view model. An error raises a toast whose text is built lazily from that
 * same error result.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.Transcription
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AudioTranslationSttCollector(
    private val viewModel: AudioTranslationViewModel
) : FlowCollector<ApiResult<Transcription>> {

    override suspend fun emit(value: ApiResult<Transcription>) {

        when (value) {
            is ApiResult.Loading -> {
                // Do nothing
            }

            is ApiResult.Success -> {
                viewModel.onSttRecognized(value.data.value)
            }

            is ApiResult.Error -> {
                // Only Error values reach this branch, which meets the cast that the message class
                // performs.
                viewModel.setToastEffect(AudioTranslationRecognitionErrorMessage(value))
            }
        }
    }
}
