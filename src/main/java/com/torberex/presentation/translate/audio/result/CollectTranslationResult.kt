package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.Result
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.RecordingState
import kotlinx.coroutines.flow.collectLatest

private suspend fun AudioTranslationResultViewModel.collectTranslationResult() {
    // collectLatest cancels handling of an earlier result when a newer one arrives, so only the
    // latest emission updates state.
    translator.result.collectLatest { result ->
        when (result) {
            is Result.Success -> {
                val data = result.data
                // Results are ignored unless the screen is already in the Success state.
                currentStateIf<AudioTranslationResultState.Success> {
                    setState {
                        this@currentStateIf.copy(
                            // The AI translation replaces the current one unless an AI+ result is still expected
                            trInfo = if (aiplusJob?.isActive == true || !this@currentStateIf.isAiplusAvailable || this@currentStateIf.isDoneClicked) {
                                data.aiTranslation.toUiModel()
                            } else {
                                this@currentStateIf.trInfo
                            },
                            isModifyButtonClicked = false,
                            isModified = false,
                            similarTranslations = if (data.aiTranslation.id != -1L) {
                                data.similarTranslations.map { it.toUiModel() }
                            } else {
                                this@currentStateIf.similarTranslations
                            },
                            recordingState = RecordingState.Done
                        )
                    }
                }
            }

            is Result.Failure -> {
                // Failures that don't map to a BaseException are dropped without a toast.
                result.exception.asBaseExceptionOrNull()?.let {
                    setToastEffect { it.message }
                }
            }
        }
    }
}
