/*
 * Runs the image-translation camera screen as an MVI view model: each intent reaches
 * processIntent, which either loads the stored language pair into state or emits a one-shot
 * effect. Setup and LanguageChanged reload the pair and replace the whole state. Swap goes through
 * its own use case and, on success, only publishes an event. The picker effects carry the pair
 * currently held in state.
 */
package com.torberex.presentation.translate.image.camera

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase
import com.torberex.presentation.common.ClickFrom
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageTranslationCameraViewModel @Inject constructor(
    private val getTranslateLanguagePairUseCase: GetTranslateLanguagePairUseCase,
    private val swapTranslateLanguageUseCase: SwapTranslateLanguageUseCase
) :
    MVIViewModel<ImageTranslationCameraIntent, ImageTranslationCameraState, ImageTranslationCameraEffect>() {

    override fun createInitialState(): ImageTranslationCameraState {
        return ImageTranslationCameraState()
    }

    override suspend fun processIntent(intent: ImageTranslationCameraIntent) {
        return when (intent) {
            // Setup and LanguageChanged share this path; the LanguageChanged payload is never
            // read, and the pair is always fetched again.
            ImageTranslationCameraIntent.Setup -> updateLanguagePair()
            ImageTranslationCameraIntent.SwapLanguage -> swapClick()
            ImageTranslationCameraIntent.FromLanguageClicked -> fromLanguageClick()
            ImageTranslationCameraIntent.ToLanguageClicked -> toLanguageClick()
            is ImageTranslationCameraIntent.LanguageChanged -> updateLanguagePair()
        }
    }

    private suspend fun swapClick() {
        // The use case performs the swap; it receives the current pair as is.
        val (from, to) = currentState.languagePair.run { from to to }
        val pair = LanguagePair(from, to)
        // Only a success handler is given, and state is not touched here, so the shown pair
        // changes only after a later reload.
        swapTranslateLanguageUseCase(pair).onCompleteSuspend(
            onSuccess = {
                setEffect { ImageTranslationCameraEffect.PublishLanguageChangeEvent }
            }
        )
    }

    private fun fromLanguageClick() {
        val pair = currentState.languagePair
        // The pair sent is whatever state last loaded; ClickFrom marks which side was tapped.
        setEffect { ImageTranslationCameraEffect.NavigateLanguagePicker(pair, ClickFrom.From) }
    }

    private fun toLanguageClick() {
        val pair = currentState.languagePair
        setEffect { ImageTranslationCameraEffect.NavigateLanguagePicker(pair, ClickFrom.To) }
    }

    private suspend fun updateLanguagePair() {
        val languagePair = getTranslateLanguage()
        setState {
            // A fresh state is built instead of a copy, so any other field goes back to its
            // default.
            ImageTranslationCameraState(languagePair = languagePair)
        }
    }

    private suspend fun getTranslateLanguage(): LanguagePair {
        // A Failure rethrows its exception, so state stays as it was and the error leaves
        // processIntent.
        return when (val pairResult = getTranslateLanguagePairUseCase(Unit)) {
            is Result.Success -> pairResult.data
            is Result.Failure -> throw pairResult.exception
        }
    }
}
