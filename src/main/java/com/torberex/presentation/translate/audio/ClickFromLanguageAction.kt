/*
 * Adapts the screen's intent dispatcher into a no-argument click callback for the From language
 * button.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.ClickFrom

internal class ClickFromLanguageAction(
    private val action: (AudioTranslationIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The click is always tagged ClickFrom.From.
        action(AudioTranslationIntent.OnClickLanguage(clickFrom = ClickFrom.From))
    }
}
