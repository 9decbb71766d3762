/*
 * Builds the navigation effect to the language picker from two values: the language pair of a
 * captured Success state, and the source of the click.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.ClickFrom

class NavigateToLanguagePickerEffect(
    private val currentStateIf: AudioTranslationState.Success,
    private val clickFrom: ClickFrom
) : () -> AudioTranslationEffect {
    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.NavigateToLanguagePicker(
            pair = currentStateIf.languagePair,
            clickFrom = clickFrom
        )
    }
}
