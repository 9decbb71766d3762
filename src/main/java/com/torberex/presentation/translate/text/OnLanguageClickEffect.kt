/*
 * Produces a navigation effect to the language picker carrying the current pair and the control
 * that was tapped.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom

class OnLanguageClickEffect(
    private val from: LanguageInfoEntity,
    private val to: LanguageInfoEntity,
    private val clickFrom: ClickFrom
) : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect {
        // Each call builds a new pair from the captured from and to languages.
        return TextTranslationEffect.NavigateToLanguagePicker(
            currentLanguagePair = LanguagePair(from, to),
            clickFrom = clickFrom
        )
    }
}
