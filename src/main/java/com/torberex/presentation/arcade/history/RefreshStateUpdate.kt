/*
 * Resets paging on the captured snapshot for a fresh load: items cleared, page 1, loadingPage 0,
 * no next cursor and endReached false, with the filters kept.
 */
package com.torberex.presentation.arcade.history

internal class RefreshStateUpdate(
    private val state: ArcadeHistoryState.Content
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state.copy(
            items = emptyList(),
            loadingPage = 0,
            page = 1,
            nextCursor = null,
            endReached = false,
        )
    }
}
