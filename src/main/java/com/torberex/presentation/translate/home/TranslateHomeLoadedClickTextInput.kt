/*
 * Wraps onUiAction in a () -> Unit callback that sends the OnClickTextInput intent.
 */
package com.torberex.presentation.translate.home

class TranslateHomeLoadedClickTextInput(
    private val onUiAction: (TranslateHomeIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUiAction(TranslateHomeIntent.OnClickTextInput)
    }
}
