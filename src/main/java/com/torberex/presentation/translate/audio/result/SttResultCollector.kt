/*
 * Reacts to speech-to-text results for the audio translation screen. A transcription is written
 * into the success state and then passed to input processing; an error becomes a toast, and
 * loading values are ignored.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class SttResultCollector(
    private val viewModel: AudioTranslationResultViewModel,
    private val currentState: AudioTranslationResultState.Success
) : FlowCollector<ApiResult<TranscriptionResult>> {

    override suspend fun emit(value: ApiResult<TranscriptionResult>) {
        when (value) {
            is ApiResult.Loading -> return

            is ApiResult.Success -> {
                val transcription = value.data.transcription
                viewModel.setState {
                    // The copy starts from the state captured when this collector was built, so
                    // any later state changes are replaced here.
                    currentState.copy(sttResult = transcription.value)
                }
                // Runs after the state update, so input processing gets the same text that was
                // just stored as the result.
                viewModel.processInputChange(transcription.value)
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // Falls back to the localized text when the exception is not a base exception
                    // or has no message.
                    value.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }
}
