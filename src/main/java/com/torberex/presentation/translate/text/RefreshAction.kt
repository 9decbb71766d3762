/*
 * Callback that sends the refresh intent to the given intent handler each time it is invoked.
 */
package com.torberex.presentation.translate.text

internal class RefreshAction(
    private val action: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.OnClickRefresh)
    }
}
