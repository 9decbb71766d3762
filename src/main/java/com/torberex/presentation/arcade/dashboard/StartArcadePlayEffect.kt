/*
 * Produces an arcade start effect carrying the start navigation held in the loaded state.
 */
package com.torberex.presentation.arcade.dashboard

internal class StartArcadePlayEffect(
    private val currentState: ArcadeDashboardState.Loaded
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ArcadeStartEffect(
            currentState.navigation.start
        )
    }
}
