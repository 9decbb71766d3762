/*
 * Reducer that ignores the incoming state and returns the captured state instead.
 */
package com.torberex.presentation.mypage

class SetUserStateLambda(
    private val userState: ArcadeHistoryFilterState
) : (ArcadeHistoryFilterState) -> ArcadeHistoryFilterState {
    override fun invoke(state: ArcadeHistoryFilterState): ArcadeHistoryFilterState {
        return userState
    }
}
