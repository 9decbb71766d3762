/*
 * Builds a state update that clears the input and all translation output from the captured Loaded
 * state, and stops any translating or loading flags. The source language is reset only when it was
 * being detected.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.translate.model.LanguageFrom

internal class ClearInputStateUpdate(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {
    /**
     * Ignores state and copies the captured state, so changes made after capture are lost.
     */
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            input = "",
            trInfo = TranslationUiModel(),
            fromLanguage = if (currentStateIf.fromLanguage.isOnDetecting) {
                // A detecting source language becomes an empty LanguageInfoUiModel. A chosen
                // language is kept as it is.
                LanguageFrom(LanguageInfoUiModel())
            } else {
                currentStateIf.fromLanguage
            },
            isTranslating = false,
            isTranslated = false,
            similarTranslations = listOf(),
            isLoading = false
        )
    }
}
