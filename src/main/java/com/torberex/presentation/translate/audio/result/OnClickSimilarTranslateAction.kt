/*
 * Wraps uiAction so that a click carrying an item id becomes an OnClickSimilarTranslateItem
 * intent.
 */
package com.torberex.presentation.translate.audio.result

internal class OnClickSimilarTranslateAction(
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) : (Long) -> Unit {
    override fun invoke(itemId: Long) {
        uiAction(AudioTranslationResultIntent.OnClickSimilarTranslateItem(itemId))
    }
}
