/*
 * Builds the email validation alert effect from the user email in the captured Success state, read
 * when invoked.
 */
package com.torberex.presentation.arcade.screen.dashboard

class ShowEmailValidationEffect(
    private val state: ArcadeDashboardState.Success
) : () -> ArcadeDashboardEffect {
    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ShowEmailValidationAlert(
            email = state.arcadeDashboardInfo.user.email
        )
    }
}
