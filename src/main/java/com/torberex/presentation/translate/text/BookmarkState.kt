/*
 * Reducer that puts the captured translation into the state with its bookmark flag inverted.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.translate.Translation

class BookmarkState(
    private val translation: Translation
) : (TextTranslationState) -> TextTranslationState {
    /**
     * Flips the flag on the captured copy rather than on the state's current translation.
     */
    override fun invoke(state: TextTranslationState) = state.copy(
        translation = translation.copy(
            isBookmarked = !translation.isBookmarked
        )
    )
}
