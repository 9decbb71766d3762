/*
 * Turns the clicked item id into an OnClickSimilarTranslateItem intent and passes it to uiAction.
 */
package com.torberex.presentation.translate.text

private class SimilarItemClick(private val uiAction: (TextTranslateIntent) -> Unit) : (Long) -> Unit {
    override fun invoke(id: Long) {
        uiAction(TextTranslateIntent.OnClickSimilarTranslateItem(id))
    }
}
