/*
 * Zero-argument callback that sends the OnClickRequest intent to uiAction on each invocation.
 */
package com.torberex.presentation.translate.text

internal class RequestClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickRequest)
    }
}
