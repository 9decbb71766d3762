/*
 * Reducer that takes a captured Loaded state and returns a copy holding the new translation and
 * the detected language as the source language.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.translate.model.LanguageFrom

internal class TextTranslateViewModelLanguageDetectedState(
    private val detectedLanguage: LanguageInfoUiModel,
    private val loaded: TextTranslateState.Loaded,
    private val newTrInfo: TranslationUiModel
) : (TextTranslateState) -> TextTranslateState {
    /**
     * currentState is not read, so the result comes only from the loaded snapshot given at
     * construction, with trInfo and fromLanguage replaced.
     */
    override fun invoke(currentState: TextTranslateState): TextTranslateState {
        val newFrom = LanguageFrom(
            this.detectedLanguage
        )
        return this.loaded.copy(trInfo = this.newTrInfo, fromLanguage = newFrom)
    }
}
