/*
 * Backs a full-screen view of one translation result. A Setup intent stores the language ids, the
 * original text and the translation in state, and the other actions read back whatever the last
 * Setup stored. Copy writes the translation to the clipboard directly. Speech and Share instead
 * emit one-off effects for the UI to act on. Speech first looks up the target language to get its
 * code.
 */
package com.torberex.presentation.translate.fullscreen

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.presentation.common.util.Clipboard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResultFullScreenViewModel @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val clipboard: Clipboard,
) : MVIViewModel<ResultFullScreenIntent, ResultFullScreenState, ResultFullScreenEffect>() {

    override fun createInitialState(): ResultFullScreenState {
        return ResultFullScreenState()
    }

    override suspend fun processIntent(intent: ResultFullScreenIntent) {
        when (intent) {
            is ResultFullScreenIntent.Setup -> {
                setup(
                    fromLangId = intent.fromLangId,
                    toLangId = intent.toLangId,
                    content = intent.content,
                    translation = intent.translation
                )
            }
            is ResultFullScreenIntent.TTSStateChanged -> setState { copy(isPlaying = intent.isPlaying) }
            // Copy writes to the clipboard here and emits no effect.
            ResultFullScreenIntent.CopyClicked -> copyTranslation()
            ResultFullScreenIntent.SpeechClicked -> speech()
            ResultFullScreenIntent.ShareClicked -> shareTranslation()
        }
    }

    private fun setup(
        fromLangId: Int,
        toLangId: Int,
        content: String,
        translation: String
    ) {
        // A new Setup always clears isPlaying.
        setState {
            copy(
                fromLangId = fromLangId,
                toLangId = toLangId,
                content = content,
                translation = translation,
                isPlaying = false
            )
        }
    }

    private fun copyTranslation() {
        clipboard.copyToClipboard(state.value.translation)
    }

    private suspend fun speech() {
        // State is captured before the suspending lookup, so the effect carries the text present
        // at the click, even if state changes meanwhile.
        val currentState = state.value
        // If the lookup fails, the exception propagates out of processIntent and no SpeechEffect
        // is emitted.
        getLanguageById(currentState.toLangId).let {
            setEffect { ResultFullScreenEffect.SpeechEffect(currentState.translation, it.code) }
        }
    }

    private fun shareTranslation() {
        val currentState = state.value
        // For example, content "Hello" with translation "Hola" shares "Hello (Hola)".
        setEffect { ResultFullScreenEffect.ShareEffect("${currentState.content} (${currentState.translation})") }
    }

    /**
     * Unwraps the use case Result: Success yields the entity, and Failure rethrows its exception
     * to the caller.
     */
    private suspend fun getLanguageById(langId: Int): LanguageInfoEntity {
        return when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }
}
