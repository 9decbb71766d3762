/*
 * Zero-argument callback that sends OnClickCopy tagged ClickFrom.From to uiAction; LoadedInputItem
 * wires it to the copy button.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class CopyClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickCopy(ClickFrom.From))
    }

}
