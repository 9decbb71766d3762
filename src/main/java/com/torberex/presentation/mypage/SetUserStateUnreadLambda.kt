/*
 * Reducer that discards the incoming state and returns the captured member state with its unread
 * flag replaced.
 */
package com.torberex.presentation.mypage

class SetUserStateUnreadLambda(
    private val userState: ArcadeHistoryFilterState,
    private val hasUnreadNotifications: Boolean
) : (ArcadeHistoryFilterState) -> ArcadeHistoryFilterState {
    override fun invoke(state: ArcadeHistoryFilterState): ArcadeHistoryFilterState {
        // The captured state must be a Member or the cast throws; for example, a member with false
        // and a flag of true yields a copy holding true.
        return (userState as ArcadeHistoryFilterState.Member).copy(
            hasUnreadNotifications = hasUnreadNotifications,
        )
    }
}
