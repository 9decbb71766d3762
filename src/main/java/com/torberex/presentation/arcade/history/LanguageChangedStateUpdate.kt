/*
 * State update that replaces whatever state is current with the Content snapshot captured at
 * construction.
 */
package com.torberex.presentation.arcade.history

internal class LanguageChangedStateUpdate(
    private val state: ArcadeHistoryState.Content
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state
    }
}
