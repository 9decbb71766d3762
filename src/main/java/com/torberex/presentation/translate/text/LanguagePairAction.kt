/*
 * Applies a chosen language pair to a captured Loaded snapshot, ignores the state passed in, and
 * clears the loading and translating flags.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.translate.model.LanguageFrom

class LanguagePairAction(
    private val loaded: TextTranslateState.Loaded,
    private val language: LanguagePairUiModel
) : (TextTranslateState) -> TextTranslateState {

    override fun invoke(state: TextTranslateState): TextTranslateState {
        val from = language.from
        // The flag is true when the source language equals a default LanguageInfoUiModel().
        val languageFrom = LanguageFrom(from, from == LanguageInfoUiModel())

        return loaded.copy(
            fromLanguage = languageFrom, toLanguage = language.to,
            isLoading = false, isTranslating = false
        )
    }
}
