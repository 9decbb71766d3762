/*
 * Builds a reducer that puts the typed comment text onto a loaded state captured when the reducer
 * is created.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal class CommentUpdateStateReducer(
    private val currentStateIf: PartLongTranslationDetailState.Loaded,
    private val text: String
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {
    override fun invoke(state: PartLongTranslationDetailState): PartLongTranslationDetailState {
        // The incoming state is ignored, so anything changed after construction is lost in the
        // returned copy.
        return currentStateIf.copy(inputComment = text)
    }
}
