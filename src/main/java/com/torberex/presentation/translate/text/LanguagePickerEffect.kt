/*
 * Builds the navigation effect for opening the language picker. It pairs the captured state's
 * source language, taken out of its LanguageFrom wrapper, with the target language, and passes
 * along where the click came from.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.LanguagePairUiModel

internal class LanguagePickerEffect(
    private val currentStateIf: TextTranslateState.Loaded,
    private val clickFrom: ClickFrom
) : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.NavigateToLanguagePicker(
            LanguagePairUiModel(
                currentStateIf.fromLanguage.language,
                currentStateIf.toLanguage
            ), clickFrom
        )
    }
}
