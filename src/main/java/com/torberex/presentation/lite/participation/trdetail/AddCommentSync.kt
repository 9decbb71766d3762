/*
 * After a comment is added, hides the keyboard, closes and clears the comment input, then runs
 * syncComment.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.None

internal suspend fun PartTranslationDetailViewModel.addCommentSync(
    none: None,
    loaded: PartTranslationDetailState.Loaded
) {
    setEffect(AddCommentHideKeyboardEffect)
    setState(AddCommentStateUpdate(loaded))

    syncComment()
}
