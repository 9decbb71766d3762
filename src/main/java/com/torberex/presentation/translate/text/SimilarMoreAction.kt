/*
 * Sends the OnClickMoreSimilarTr intent to uiAction whenever it is invoked.
 */
package com.torberex.presentation.translate.text

private class SimilarMoreAction(private val uiAction: (TextTranslateIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickMoreSimilarTr)
    }
}
