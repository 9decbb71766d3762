/*
 * Zero-argument callback that sends the OnClickOtherMt intent to uiAction each time it is invoked.
 */
package com.torberex.presentation.translate.text

internal class OtherMtClickAction (
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickOtherMt)
    }

}
