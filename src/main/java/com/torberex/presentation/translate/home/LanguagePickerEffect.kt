/*
 * Builds a language picker navigation effect carrying the current language pair and the given
 * ClickFrom value.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.ClickFrom

internal class LanguagePickerEffect(
    private val currentState: TranslateHomeState.Success,
    private val clickFrom: ClickFrom
) : () -> TranslateHomeEffect {
    /**
     * The pair comes from the state captured at construction, not from the state at invoke time.
     */
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToLanguagePicker(
            languagePair = currentState.languagePair,
            clickFrom = clickFrom
        )
    }
}
