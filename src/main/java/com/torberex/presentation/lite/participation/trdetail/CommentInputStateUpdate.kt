/*
 * Reducer that restores the captured Loaded snapshot and discards whatever state it receives.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class CommentInputStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState) = loaded
}
