/*
 * Replaces the current state with the captured Content snapshot and ignores the argument to
 * invoke.
 */
package com.torberex.presentation.arcade.history

internal class LanguageChangedStateUpdateSecond(
    private val state: ArcadeHistoryState.Content
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    override fun invoke(currentState: ArcadeHistoryState) = state
}
