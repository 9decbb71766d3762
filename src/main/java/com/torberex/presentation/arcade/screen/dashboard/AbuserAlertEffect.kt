/*
 * Builds a dialog effect from a loaded dashboard state and passes the dashboard user's email
 * through unchanged.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal class AbuserAlertEffect(
    private val state: ArcadeDashboardState.Success
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ShowAbuserAlertDialog(
            state.arcadeDashboardInfo.user.email
        )
    }
}
