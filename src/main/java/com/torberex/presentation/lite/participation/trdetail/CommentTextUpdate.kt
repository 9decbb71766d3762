/*
 * Reducer that stores the typed comment text as inputComment on the captured Loaded snapshot; the
 * state passed to invoke is not read.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class CommentTextUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val text: String
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded.copy(
            inputComment = text
        )
    }
}
