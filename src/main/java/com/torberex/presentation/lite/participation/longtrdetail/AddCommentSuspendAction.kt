/*
 * Builds a suspend callback that ignores its None argument, hides the keyboard, resets the comment
 * input from the captured loaded state, and then calls refresh.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.None

internal fun AddCommentSuspendAction(
    viewModel: PartLongTranslationDetailViewModel,
    loaded: PartLongTranslationDetailState.Loaded
): suspend (None) -> Unit = {
    viewModel.setEffect(AddCommentHideKeyboard)
    viewModel.setState(AddCommentClearInputState(loaded))
    viewModel.refresh()
}
