/*
 * Turns image-translation intents into state updates and one-off effects, reading the current
 * snapshot from state.value and writing through update objects passed to setState. Setup stores
 * the image file path, loads the saved language pair and starts a translation, which is keyed as
 * "translate" and marks the state as translating until its job completes. After each language
 * load, the pair is checked and a warning is set. Later request clicks are ignored while that
 * warning is present.
 */
package com.torberex.presentation.translate.image

import android.net.Uri
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase
import com.torberex.domain.usecase.translate.ImageTranslateUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.presentation.translate.RequestWarning
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageTranslationViewModel @Inject constructor(
    private val imageTranslateUseCase: ImageTranslateUseCase,
    private val getTranslateLanguagePairUseCase: GetTranslateLanguagePairUseCase,
    private val swapTranslateLanguageUseCase: SwapTranslateLanguageUseCase,
    internal val getLiteRequestGuideVisibilityUseCase: GetLiteRequestGuideVisibilityUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase
) : MVIViewModel<ImageTranslationIntent, ImageTranslationState, ImageTranslationEffect>() {

    override fun createInitialState(): ImageTranslationState = ImageTranslationState()

    /**
     * The confirm and the other-engine and similar-translation intents go straight to a navigation
     * effect built from the current state.
     */
    override suspend fun processIntent(intent: ImageTranslationIntent) {
        when (intent) {
            is ImageTranslationIntent.Setup -> setup(intent.imageUri)
            ImageTranslationIntent.FromLanguageClicked -> fromLanguageClick()
            ImageTranslationIntent.ToLanguageClicked -> toLanguageClick()
            ImageTranslationIntent.SwapLanguage -> swapClick()
            ImageTranslationIntent.LongClickTranslation -> longClickTranslation()
            ImageTranslationIntent.RequestClicked -> clickRequest()
            ImageTranslationIntent.RequestConfirm -> navigateToDestination(TranslateDestination.REQUEST)
            is ImageTranslationIntent.LanguageChanged -> loadLanguage()
            ImageTranslationIntent.OtherMtClicked -> navigateToDestination(TranslateDestination.OTHER_MT)
            ImageTranslationIntent.MoreSimilarTrClicked -> navigateToDestination(TranslateDestination.SIMILAR_TR)
        }
    }

    /**
     * If the Uri has no path, nothing is stored and no language load or translation happens.
     */
    private suspend fun setup(imageUri: Uri) {
        imageUri.path?.let { path ->
            setState(FilePathUpdate(path))
            loadLanguage()
            translate()
        }
    }

    private suspend fun translate() {
        // The parameters are built from this snapshot before the coroutine starts, so a later
        // state change does not alter a translation already launched.
        with(state.value) {
            // No source language selected yet
            if (languagePair.from.id == Integer.MAX_VALUE) return

            val param = ImageTranslateUseCase.Params(
                imageFilePath = filePath,
                fromLanguageId = languagePair.from.id,
                toLanguageId = languagePair.to.id
            )

            launchLatest("translate") {
                setState(TranslatingStateUpdate)

                val translation = imageTranslateUseCase(param)
                // Only success is handled, by passing the result to TranslationResultHandler; a
                // failure leaves the state unchanged apart from the reset below.
                translation.onComplete(onSuccess = TranslationResultHandler(this@ImageTranslationViewModel))
            }.invokeOnCompletion {
                setState(TranslatingStateReset)
            }
        }
    }

    private fun fromLanguageClick() {
        val value = state.value
        setEffect(FromLanguagePickerProvider(value))
    }

    private fun toLanguageClick() {
        val value = state.value
        setEffect(ToLanguagePickerProvider(value))
    }

    private suspend fun swapClick() {
        with(state.value) {
            // The current pair is passed in its stored order; the use case result, not this code,
            // decides the swapped pair given to onSwapClickEffect.
            val (from, to) = languagePair.from to languagePair.to
            swapTranslateLanguageUseCase(
                LanguagePair(from, to)
            ).onCompleteSuspend(onSuccess = { onSwapClickEffect(it) })
        }
    }

    private fun longClickTranslation() {
        val value = state.value
        setEffect(CopyTranslationEffectProvider(value))
    }

    /**
     * The new pair is written before translate() so that translate reads it. The warning check
     * runs afterwards on the same updated state.
     */
    private suspend fun loadLanguage() {
        val languagePair = getTranslateLanguage()
        setState(LanguagePairUpdate(languagePair))
        translate()
        validLanguageCheck()
    }

    private suspend fun getTranslateLanguage(): LanguagePair {
        // A failed lookup rethrows its exception, so it propagates out of processIntent instead of
        // producing a state.
        return when (val result = getTranslateLanguagePairUseCase(Unit)) {
            is Result.Success -> {
                result.data
            }
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun clickRequest() {
        with(state.value) {
            // Any warning blocks the request. For example, a same-language pair with both ids at 3
            // returns here before the check use case is called.
            if (warning != RequestWarning.NONE) {
                return
            }

            validRequestCheckUseCase(
                ValidRequestCheckUseCase.Params.Image(
                    rudId = rudId,
                    content = ocrText,
                    filePath = filePath,
                    fromLanguageId = languagePair.from.id,
                    toLanguageId = languagePair.to.id
                )
            ).onCompleteSuspend(onSuccess = { handleRequestCheck(it, this) })
        }
    }

    internal fun navigateToDestination(destination: TranslateDestination) {
        val value = state.value
        setEffect(NavigateToTrDestinationProvider(destination, value))
    }

    private fun validLanguageCheck() {
        with(state.value) {
            val fromId = languagePair.from.id
            val toId = languagePair.to.id

            // The not-selected case is tested first. If both ids are Integer.MAX_VALUE, the
            // not-selected warning wins over the same-language one.
            when {
                fromId == Integer.MAX_VALUE -> {
                    setState(SetNotSelectedLanguageWarning)
                }
                fromId == toId -> {
                    setState(SetSameLanguageWarning)
                }
                else -> {
                    setState(ClearWarning)
                }
            }
        }
    }

}
