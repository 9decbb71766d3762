/*
 * Sends the paste-clipboard intent to the supplied intent handler each time it is invoked.
 */
package com.torberex.presentation.translate.text

internal class PasteClipboardAction(private val action: (TextTranslateIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.OnClickPasteClipboard)
    }
}
