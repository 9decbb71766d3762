/*
 * Acts as a state reducer that puts new history items into a Loaded state captured at
 * construction.
 */
package com.torberex.presentation.arcade.history

import com.torberex.presentation.arcade.history.ArcadeHistoryFilterState

class UpdateHistoryState(
    private val currentState: com.torberex.presentation.arcade.history.ArcadeHistoryState.Loaded,
    private val historyItems: List<ArcadeHistoryFilterState>
) : (com.torberex.presentation.arcade.history.ArcadeHistoryState) -> com.torberex.presentation.arcade.history.ArcadeHistoryState {

    override fun invoke(state: com.torberex.presentation.arcade.history.ArcadeHistoryState): com.torberex.presentation.arcade.history.ArcadeHistoryState {
        // The argument is never read, so changes made to the live state after construction are
        // replaced by currentState's values.
        return currentState.copy(
            historyItems = historyItems
        )
    }
}
