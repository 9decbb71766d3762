/*
 * Zero-argument callback that sends OnClickRomanize with ClickFrom.From; it is the input-side
 * counterpart of TranslateRomanizeClickAction, which sends ClickFrom.To.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class InputRomanizeClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickRomanize(ClickFrom.From))
    }

}
