/*
 * Adapts a no-argument click into sending the refresh intent to the supplied handler.
 */
package com.torberex.presentation.translate.home

internal class RefreshClick(private val action: (TranslateHomeIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(TranslateHomeIntent.OnClickRefresh)
    }
}
