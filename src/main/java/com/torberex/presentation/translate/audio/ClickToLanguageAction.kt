/*
 * Adapts the screen's intent dispatcher into a no-argument click callback for the To language
 * button.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.ClickFrom

internal class ClickToLanguageAction(
    private val action: (AudioTranslationIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The click is always tagged ClickFrom.To.
        action(AudioTranslationIntent.OnClickLanguage(clickFrom = ClickFrom.To))
    }
}
