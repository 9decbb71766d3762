/*
 * Handles the outcome of a record-finish call. On success it stops an active recording with a beep
 * and then requests transcription of the file; on error it shows a toast.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.model.RecordingState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class RecordFinishCollector(
    private val success: AudioTranslationState.Success,
    private val viewModel: AudioTranslationViewModel,
    private val file: File,
    private val passedTime: Float
) : FlowCollector<ApiResult<Unit>> {

    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // This checks the state snapshot passed in at construction, not the current state,
                // so the recorder stops only if recording was active when the collector was built.
                if (success.recordState is RecordingState.Recording) {
                    viewModel.audioTranslateVoiceRecorder.stopRecording()
                    viewModel.setEffect(EndRecordingBeepEffect)
                }
                viewModel.processGetTranscribeResult(file, passedTime)
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect { value.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval") }
            }
        }
    }
}
