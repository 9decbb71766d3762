/*
 * Builds a reducer that ignores its receiver and returns the captured loaded state with the
 * comment input hidden and its text emptied.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun AddCommentClearInputState(
    loaded: PartLongTranslationDetailState.Loaded
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded.copy(
        visibleCommentInputLayout = false,
        inputComment = ""
    )
}
