/*
 * Drives a screen that shows translations from other machine-translation engines for a lite
 * request, as an MVI view model. processIntent sends each intent to one handler. Setup resolves
 * both languages, fetches the results and hands them to SetUpOnComplete. The other handlers read
 * the current state and return without effect unless it is Loaded; otherwise they write a new
 * Loaded copy with setState or emit a one-off effect with setEffect. The TTS handlers clear the
 * other sources' playing flags before starting one.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase
import com.torberex.domain.usecase.lite.GetOtherMtResultsUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred

@HiltViewModel
class OtherMtViewModel @Inject constructor(
    private val getOtherMtResultsUseCase: GetOtherMtResultsUseCase,
    internal val getLiteRequestGuideVisibilityUseCase: GetLiteRequestGuideVisibilityUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
) : MVIViewModel<OtherMtIntent, OtherMtState, OtherMtEffect>() {

    /**
     * The screen starts in Loading, and every handler except setUp ignores its intent until the
     * state is Loaded.
     */
    override fun createInitialState() = OtherMtState.Loading

    override suspend fun processIntent(intent: OtherMtIntent) {
        when (intent) {
            is OtherMtIntent.Setup -> setUp(intent.value)
            OtherMtIntent.RequestBtnClicked -> clickRequest()
            OtherMtIntent.RequestConfirm -> navigateToDestination(TranslateDestination.REQUEST)
            OtherMtIntent.InputCopyClicked -> copyInput()
            OtherMtIntent.InputRomanizeClicked -> toggleInputRomanizeMaxLine()
            is OtherMtIntent.OnTrRomanizeClicked -> toggleTrRomanizeMaxLine(intent.value)
            is OtherMtIntent.OnTrTtsClicked -> playTrTts(intent.value)
            OtherMtIntent.OnTtsPlayDone -> clearTtsPlaying()
            OtherMtIntent.InputTtsClicked -> playInputTts()
        }
    }

    private suspend fun setUp(data: LiteRequestArgument) {
        // Both language lookups start before either is awaited, so they can run concurrently. A
        // Failure from either is rethrown at await, and setUp then stops before requesting MT
        // results.
        val deferredFromLang = getLanguageByIdAsync(data.fromLangId)
        val deferredToLang = getLanguageByIdAsync(data.toLangId)

        val fromLang = deferredFromLang.await().toUiModel()
        // Only the source language is converted with toUiModel here; the target entity is passed
        // on unchanged.
        val toLang = deferredToLang.await()

        // Only Text and Audio arguments carry the AI-plus flag and tone info, so for any other
        // argument type both values are passed as null.
        getOtherMtResultsUseCase(
            GetOtherMtResultsUseCase.Params(
                data.content, data.fromLangId, data.toLangId,
                (data as? LiteRequestArgument.Text)?.isAiplusAvailable
                    ?: (data as? LiteRequestArgument.Audio)?.isAiplusAvailable,
                (data as? LiteRequestArgument.Text)?.aiplusToneInfo
                    ?: (data as? LiteRequestArgument.Audio)?.aiplusToneInfo,
            )

        ).onComplete { otherMtResults ->
            SetUpOnComplete(data, this@OtherMtViewModel, fromLang, toLang)(otherMtResults)
        }

    }

    /**
     * Turns the use case's Result into a Deferred. Success yields the entity, and Failure is
     * thrown so that callers awaiting it receive the exception.
     */
    private fun getLanguageByIdAsync(langId: Int): Deferred<LanguageInfoEntity> = async {
        when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun clickRequest() {
        val loadedState = state.value as? OtherMtState.Loaded ?: return

        // Each supported argument type maps to its matching validation params. Any other subtype
        // yields null, and the click is then dropped.
        val validRequestCheckParam = when (loadedState.data) {
            is LiteRequestArgument.Audio -> ValidRequestCheckUseCase.Params.Audio(
                loadedState.data.filePath,
                loadedState.data.content,
                loadedState.data.sttType,
                loadedState.data.fromLangId,
                loadedState.data.toLangId
            )

            is LiteRequestArgument.Image ->
                ValidRequestCheckUseCase.Params.Image(
                    loadedState.data.rudId,
                    loadedState.data.content,
                    loadedState.data.filePath,
                    loadedState.data.fromLangId,
                    loadedState.data.toLangId
                )

            is LiteRequestArgument.Text ->
                ValidRequestCheckUseCase.Params.Text(
                    loadedState.data.content,
                    loadedState.data.fromLangId,
                    loadedState.data.toLangId
                )

            else -> null
        }

        validRequestCheckParam ?: return

        validRequestCheckUseCase(validRequestCheckParam)
            .onCompleteSuspend {
                // Show the request guide first when it is enabled; otherwise go straight to the request
                ValidRequestCheckHandler(this, loadedState)(it)
            }
    }

    /**
     * Being internal rather than private, this handler can also be called from outside the class
     * within the module.
     */
    internal fun navigateToDestination(destination: TranslateDestination) {
        val loadedState = state.value as? OtherMtState.Loaded ?: return
        setEffect(NavigateToTrDestinationEffect(destination, loadedState))
    }

    private fun copyInput() {
        val loadedState = state.value as? OtherMtState.Loaded ?: return
        setEffect(CopyInputEffect(loadedState))
    }

    private fun toggleInputRomanizeMaxLine() {
        val loadedState = state.value as? OtherMtState.Loaded ?: return
        setState(ToggleInputRomanizeState(loadedState))
    }

    private fun toggleTrRomanizeMaxLine(type: String) {
        val loadedState = state.value as? OtherMtState.Loaded ?: return

        // Flips isExpanded only on items whose mtType equals the clicked type. An unknown type
        // leaves the list unchanged, but setState still runs.
        val newOtherMtList = loadedState.otherMtList.map {
            if (it.mtType == type) {
                it.copy(isExpanded = !it.isExpanded)
            } else {
                it
            }
        }

        setState { loadedState.copy(otherMtList = newOtherMtList) }
    }

    private fun playTrTts(type: String) {
        val loadedState = state.value as? OtherMtState.Loaded ?: return

        // Toggles the clicked engine and forces every other engine off. For example, with A
        // playing and B idle, clicking A turns both off, so the stop branch runs. Clicking B
        // instead turns A off and B on, so B becomes the target.
        val newOtherMtList = loadedState.otherMtList.map {
            if (it.mtType == type) {
                it.copy(isTtsPlaying = !it.isTtsPlaying)
            } else {
                it.copy(isTtsPlaying = false)
            }
        }

        val targetMt = newOtherMtList.firstOrNull { it.isTtsPlaying }
        if (targetMt != null) {
            // Starting engine TTS also clears the input TTS flag, so the input and an engine are
            // not both shown as playing.
            setState { loadedState.copy(otherMtList = newOtherMtList, isInputTtsPlaying = false) }
            setEffect(PlayTrTtsPlayEffect(targetMt, loadedState))
        } else {
            // Ensure all items are stopped when toggling off
            setState { loadedState.copy(otherMtList = newOtherMtList) }
            setEffect { OtherMtEffect.StopTts }
        }
    }

    private fun clearTtsPlaying() {
        val loadedState = state.value as? OtherMtState.Loaded ?: return
        // Runs when playback finishes, so every flag is reset no matter which source was playing.
        val cleared = loadedState.otherMtList.map { it.copy(isTtsPlaying = false) }
        setState { loadedState.copy(otherMtList = cleared, isInputTtsPlaying = false) }
    }

    private fun playInputTts() {
        val loadedState = state.value as? OtherMtState.Loaded ?: return

        if (loadedState.isInputTtsPlaying) {
            // Stop input TTS
            setState { loadedState.copy(isInputTtsPlaying = false) }
            setEffect { OtherMtEffect.StopTts }
        } else {
            // Stop MT TTS, then play input TTS
            val newOtherMtList = loadedState.otherMtList.map { it.copy(isTtsPlaying = false) }
            setState { loadedState.copy(otherMtList = newOtherMtList, isInputTtsPlaying = true) }
            setEffect(PlayInputTtsPlayEffect(loadedState))
        }
    }

}
