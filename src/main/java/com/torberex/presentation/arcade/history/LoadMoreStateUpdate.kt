/*
 * Advances the captured snapshot by one page, so page 2 becomes page 3, whatever the current state
 * is.
 */
package com.torberex.presentation.arcade.history

internal class LoadMoreStateUpdate(
    private val state: ArcadeHistoryState.Content
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state.copy(
            page = state.page + 1
        )
    }
}
