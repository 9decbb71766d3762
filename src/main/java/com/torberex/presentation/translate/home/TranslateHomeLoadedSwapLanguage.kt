/*
 * Wraps onUiAction in a () -> Unit callback that sends OnClickSwapLanguage.
 */
package com.torberex.presentation.translate.home

internal class TranslateHomeLoadedSwapLanguage(
    private val onUiAction: (TranslateHomeIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUiAction(TranslateHomeIntent.OnClickSwapLanguage)
    }
}
