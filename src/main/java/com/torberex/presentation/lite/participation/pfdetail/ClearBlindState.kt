/*
 * Reducer that ignores the state it is given and returns the captured Loaded snapshot with
 * detail.isBlind set to false, so any later changes are lost.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class ClearBlindState(
    private val loaded: PartProofreadDetailState.Loaded
) : (PartProofreadDetailState) -> PartProofreadDetailState {
    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        return loaded.copy(
            detail = loaded.detail.copy(
                isBlind = false
            )
        )
    }
}
