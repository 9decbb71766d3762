/*
 * Listens to the translator's result stream for as long as the calling coroutine runs and folds
 * each result into the view model's state. Successes update the translation, the similar
 * translations and the recording state, but only on a Success state. Failures surface as a toast.
 * Whether the AI translation is shown depends on the AI+ job and flags held in the view model, so
 * their values at the moment a result arrives decide what the user sees.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.Result
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.RecordingState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AudioTranslationResultViewModel.collectTranslationResult() {
    // collectLatest cancels handling of an earlier result when a newer one arrives, so only the
    // latest emission finishes updating state.
    translator.getResult().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                val data = result.data
                withState<AudioTranslationResultState.Success> {
                    setState {
                        this@withState.copy(
                            // The AI translation replaces the current one unless an AI+ result is still expected
                            trInfo = if (aiplusJob?.isActive == true || !this@withState.isAiplusAvailable || this@withState.isDoneClicked) {
                                data.aiTranslation.toUiModel()
                            } else {
                                this@withState.trInfo
                            },
                            similarTranslations = if (data.aiTranslation.id != -1L) {
                                data.similarTranslations.map { it.toUiModel() }
                            } else {
                                this@withState.similarTranslations
                            },
                            recordState = RecordingState.Done
                        )
                    }
                }
            }

            is Result.Failure -> {
                // Exceptions that can't be read as a BaseException are dropped without any toast.
                result.exception.asBaseExceptionOrNull()?.let {
                    setToastEffect { it.message }
                }
            }
        }
    }
}
