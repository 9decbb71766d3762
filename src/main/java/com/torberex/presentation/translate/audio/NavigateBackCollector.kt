/*
 * Handles the result of a navigate-back request. On Success it stops the recorder, marks the
 * recording cancelled, then emits navigation; on Error it only shows a toast.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.util.ApiResult
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackCollector(
    private val viewModel: AudioTranslationViewModel,
    private val currentState: AudioTranslationState.Success
) : FlowCollector<ApiResult<Unit>> {

    override suspend fun emit(result: ApiResult<Unit>) = when (result) {
        is ApiResult.Loading -> {}
        is ApiResult.Success -> {
            // Recording stops before the state and navigation change, so the recorder is not left
            // running after leaving.
            viewModel.audioTranslateVoiceRecorder.stopRecording()
            viewModel.setState(CancelRecordingState(currentState))
            viewModel.setEffect(NavigateBackEffect)
        }
        is ApiResult.Error -> {
            // Recording keeps running and the state is left unchanged on failure.
            viewModel.setToastEffect(NavigateBackErrorMessage(result))
        }
    }
}
