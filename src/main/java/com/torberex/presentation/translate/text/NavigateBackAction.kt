/*
 * Callback that sends the navigate-back intent to the given intent handler when invoked.
 */
package com.torberex.presentation.translate.text

internal class NavigateBackAction(
    private val action: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.OnNavigateBack)
    }
}
