/*
 * Handles transcription results for one recorded file. A successful, error-free transcription
 * emits navigation to the result screen; a flagged error shows a dialog or toast and restores the
 * snapshot; a failed request shows a toast and returns to Idle. Loading is ignored.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class TranscribeResultCollector(
    private val viewModel: AudioTranslationViewModel,
    private val currentState: AudioTranslationState.Success,
    private val file: File,
    private val passedTime: Float
) : FlowCollector<ApiResult<TranscriptionResult>> {

    override suspend fun emit(result: ApiResult<TranscriptionResult>) = when (result) {
        is ApiResult.Loading -> {}
        is ApiResult.Success -> {
            val data = result.data

            // A request can succeed while the transcription itself reports an error, so this flag
            // is checked separately.
            if (data.isError) {
                // Nothing recognized gets a dialog; other flagged errors show the result's message
                // as a toast.
                if (data.isNoCharacterRecognized) {
                    viewModel.setEffect(ShowTranscriptionFailDialogEffect)
                } else {
                    viewModel.setToastEffect(TranscribeErrorToast(data))
                }
                // Runs after either error notice, restoring the snapshot captured when this
                // collector was made.
                viewModel.setState(TranscribeErrorState(currentState))
            } else {
                // The state is not changed on success; only the navigation effect is emitted.
                viewModel.setEffect(
                    ResultNavigationEffect(
                        result = data,
                        file = file,
                        passedTime = passedTime,
                        viewModel = viewModel,
                        currentState = currentState
                    )
                )
            }
        }
        is ApiResult.Error -> {
            viewModel.setToastEffect(TranscribeFailureMessage(result))
            // Unlike flagged errors, a request failure sets the record state back to Idle.
            viewModel.setState(IdleRecordingState(currentState))
        }
    }
}
