/*
 * Turns the clicked item id into an OnClickCopySimilarTranslate intent and passes it to uiAction.
 */
package com.torberex.presentation.translate.text

private class SimilarCopyClick(private val uiAction: (TextTranslateIntent) -> Unit) : (Long) -> Unit {
    override fun invoke(id: Long) {
        uiAction(TextTranslateIntent.OnClickCopySimilarTranslate(id))
    }
}
