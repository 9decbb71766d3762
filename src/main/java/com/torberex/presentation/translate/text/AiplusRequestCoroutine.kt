/*
 * Runs one debounced AI request for the loaded text state and applies its results to the view
 * model. When done has not been clicked, it first waits the state's debounce duration. It then
 * sends the from-language id, to-language id, input and selected tone to the use case. Each result
 * is handled in turn. Loading and Success re-read the view model's live state and do nothing if it
 * is no longer Loaded. Error shows a toast.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class AiplusRequestCoroutine(
    private val currentStateIf: TextTranslateState.Loaded,
    private val viewModel: TextTranslateViewModel
) {
    suspend operator fun invoke() {
        if (currentStateIf.isDoneClicked.not()) {
            delay(currentStateIf.debounceDuration)
        }

        // The selected tone index must be a valid index into tones, or the lookup throws before
        // any request is made. With collectLatest, a new emission cancels handling of the previous
        // one.
        viewModel.getAiPlusResultUseCase(
            GetAiPlusResultUseCase.Params(
                currentStateIf.fromLanguage.language.id,
                currentStateIf.toLanguage.id,
                currentStateIf.input,
                currentStateIf.tones[currentStateIf.selectedToneIndex]
            )
        ).catch { AiplusFlowErrorHandler(viewModel).handle(it) }.asResult().collectLatest { result ->
            when (result) {
                is ApiResult.Loading -> {
                    (viewModel.state.value as? TextTranslateState.Loaded)?.let { loaded ->
                        viewModel.setState { loaded.copy(isLoading = true) }
                    }
                }

                is ApiResult.Success -> {
                    (viewModel.state.value as? TextTranslateState.Loaded)?.let { loaded ->
                        viewModel.setState {
                            // prevAiplusInput takes the live state's input at the moment of
                            // success, not the captured input, so it matches what is shown when
                            // the result lands.
                            loaded.copy(
                                trInfo = loaded.trInfo.copy(
                                    translation = result.data.translation,
                                    contentRomanize = result.data.originRomanize,
                                    trRomanize = result.data.trRomanize
                                ),
                                prevAiplusInput = loaded.input,
                                isLoading = false
                            )
                        }
                    }
                    // Vibrates on every Success emission, even when the state was not Loaded and
                    // nothing was updated.
                    viewModel.torberexVibrator.vibrateOnce()
                }

                is ApiResult.Error -> {
                    // Uses the base exception's message when there is one; otherwise it falls back
                    // to the localized disconnect_interval string.
                    viewModel.setToastEffect { result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"] }
                }
            }
        }
    }
}
