/*
 * Each invoke sends OnClickRomanize with ClickFrom.To to uiAction, for the translated-side
 * romanize toggle.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.ClickFrom

internal class RomanizeToClickHandler(
    private val uiAction: (AudioTranslationResultIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        AudioTranslationResultIntent.OnClickRomanize(
            clickFrom = ClickFrom.To
        ).let(uiAction)
    }
}
