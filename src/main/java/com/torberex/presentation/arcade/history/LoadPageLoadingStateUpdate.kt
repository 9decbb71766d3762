/*
 * Marks a page as loading by writing the same number into both loadingPage and page of the
 * captured snapshot.
 */
package com.torberex.presentation.arcade.history

internal class LoadPageLoadingStateUpdate(
    private val state: ArcadeHistoryState.Content,
    private val loadingPage: Int
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state.copy(
            loadingPage = loadingPage,
            page = loadingPage
        )
    }
}
