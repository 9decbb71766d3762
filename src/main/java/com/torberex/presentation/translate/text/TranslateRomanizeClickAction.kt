/*
 * Zero-argument callback that sends OnClickRomanize with ClickFrom.To; TranslationResultItem wires
 * it to the romanize toggle of the result section.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class TranslateRomanizeClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickRomanize(ClickFrom.To))
    }

}
