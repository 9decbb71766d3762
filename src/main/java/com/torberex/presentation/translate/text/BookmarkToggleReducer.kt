/*
 * Produces a Loaded state with the translation's isBookmarked flag flipped, copying every other
 * field from the Loaded state given to the constructor.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.TranslationUiModel

class BookmarkToggleReducer(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            trInfo = with(currentStateIf.trInfo) {
                this.copy(isBookmarked = !currentStateIf.trInfo.isBookmarked)
            }
        )
    }

}
