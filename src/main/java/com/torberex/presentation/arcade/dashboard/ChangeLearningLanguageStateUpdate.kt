package com.torberex.presentation.arcade.dashboard

import arcade.CurrentUser

internal class ChangeLearningLanguageStateUpdate(
    private val currentState: ArcadeDashboardState.Loaded,
    private val user: CurrentUser,
) : (ArcadeDashboardState) -> ArcadeDashboardState {

    // The new state is derived from the captured state, not from the one passed in.
    override fun invoke(state: ArcadeDashboardState): ArcadeDashboardState {
        // Only the user is replaced; every other field keeps the value captured in currentState.
        return currentState.copy(
            user = DashboardUserMapper.map(user)
        )
    }
}
