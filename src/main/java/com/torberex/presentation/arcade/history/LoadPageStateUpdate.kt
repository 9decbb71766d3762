/*
 * Publishes the fully merged Content state built by loadPage and ignores the state passed in.
 */
package com.torberex.presentation.arcade.history

internal class LoadPageStateUpdate(
    private val state: ArcadeHistoryState.Content
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state
    }
}
