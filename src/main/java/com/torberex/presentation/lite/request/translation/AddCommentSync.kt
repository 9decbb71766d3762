/*
 * After a comment is added, hides the keyboard, resets the comment input, then resynchronizes
 * comments through syncComment.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.None

internal suspend fun ReqTranslationDetailViewModel.addCommentSync(
    loaded: ReqTranslationDetailState.Loaded,
    it: None,
) {
    setEffect(AddCommentHideKeyboardEffect)
    setState(AddCommentClearInputState(loaded))
    syncComment()
}
