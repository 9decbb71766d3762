/*
 * Callback that sends the swap-language intent to the given intent handler when invoked.
 */
package com.torberex.presentation.translate.text

internal class SwapLanguageAction(
    private val action: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.OnClickSwapLanguage)
    }
}
