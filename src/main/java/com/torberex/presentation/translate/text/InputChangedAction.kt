/*
 * Callback that takes the edited text and forwards it unchanged to uiAction as an InputChanged
 * intent.
 */
package com.torberex.presentation.translate.text

internal class InputChangedAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        uiAction(TextTranslateIntent.InputChanged(text))
    }

}
