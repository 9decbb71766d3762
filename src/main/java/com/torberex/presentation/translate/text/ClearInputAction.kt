/*
 * Zero-argument callback that sends the OnClearInput intent to the supplied uiAction handler.
 */
package com.torberex.presentation.translate.text

internal class ClearInputAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClearInput)
    }

}
