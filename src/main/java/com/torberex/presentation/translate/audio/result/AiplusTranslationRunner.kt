/*
 * Runs one Aiplus translation of input for the audio result screen, waiting debounceDuration first
 * unless Done was clicked. It calls getAiPlusResultUseCase with the pair's language ids and the
 * selected tone, wraps the flow with asResult, and collects it with collectLatest. Loading sets
 * the is_aiplus_translating flag in savedStateHandle, and onCompletion clears it. Success writes
 * the translation into the latest Success state and vibrates. Errors caught upstream show a dialog
 * or a toast and reset isDoneClicked and aiplusJob.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslationUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun AudioTranslationResultViewModel.runAiplusTranslation(
    currentState: AudioTranslationResultState.Success,
    input: String
) {
    // A Done click skips the wait so the request starts at once; otherwise each call waits
    // debounceDuration first.
    if (!currentState.isDoneClicked) {
        delay(debounceDuration)
    }

    // tones is indexed directly, so selectedToneIndex must lie within its bounds or the list
    // lookup throws before any request is made.
    getAiPlusResultUseCase(
        GetAiPlusResultUseCase.Params(
            srcLangId = currentState.languagePair.from.id,
            dstLangId = currentState.languagePair.to.id,
            input = input,
            category = currentState.tones[currentState.selectedToneIndex]
        )
    ).catch {
        // All errors get handled here; non-base errors fall to the generic toast. Caught errors
        // never reach the ApiResult.Error branch.
        it.asBaseExceptionOrNull().let { baseException ->
            when (baseException?.code) {
                // Codes 24201 and 24202 take the same path; any other code, or a null code from a
                // non-base error, shows a toast.
                24201 -> {
                    eventBus.publishEvent(Event.Translate.AiplusExpired)
                    setEffect { AudioTranslationResultEffect.ShowExpiredDialog }
                }

                24202 -> {
                    eventBus.publishEvent(Event.Translate.AiplusExpired)
                    setEffect { AudioTranslationResultEffect.ShowExpiredDialog }
                }

                else -> {
                    setToastEffect {
                        baseException?.message
                            ?: LangSet.get("something_error")
                    }
                }

            }

            (state.value as? AudioTranslationResultState.Success)?.let { content ->
                setState {
                    // Reads the latest state rather than currentState, so the update applies only
                    // while the screen is still Success.
                    content.copy(
                        isDoneClicked = false
                    )
                }
            }

            // aiplusJob is cleared on every caught error.
            aiplusJob = null
        }
    }.asResult().onCompletion {
        // Runs on a normal end, on a caught error or on cancellation, so the translating flag is
        // cleared in each case.
        savedStateHandle["is_aiplus_translating"] = false
    }.collectLatest {
        when (it) {
            is ApiResult.Loading -> savedStateHandle["is_aiplus_translating"] = true
            is ApiResult.Success -> {
                val translation = it.data
                (state.value as? AudioTranslationResultState.Success)?.let { content ->
                    setState {
                        content.copy(
                            prevAiplusInput = input,
                            trInfo = content.trInfo.copy(
                                translation = translation.translation,
                                contentRomanize = translation.originRomanize,
                                trRomanize = translation.trRomanize
                            // An empty input falls back to an empty translation
                            ).takeIf {
                                // Any input with at least one character, whitespace included,
                                // keeps the copied trInfo.
                                input.isNotEmpty() || input.isNotBlank()
                            } ?: TranslationUiModel(),
                        )
                    }
                }
                torberexVibrator.vibrateOnce()
            }

            is ApiResult.Error -> {
                setToastEffect {
                    it.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }
}
