/*
 * Completion callback for a bookmark toggle that shows a toast and then flips the bookmark in
 * state.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.None
import com.torberex.domain.model.translate.Translation

class ToggleBookmarkOnComplete(
    private val model: TextTranslationViewModel,
    private val translation: Translation
) : (None) -> Unit {
    override fun invoke(onComplete: None) {
        // The toast reads the unflipped translation, so its message describes the change that the
        // next line applies.
        model.setToastEffect(BookmarkToastText(translation))
        model.setState(BookmarkState(translation))
    }
}
