/*
 * Intent callback that ignores every intent it receives.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object ArcadeDashboardLoadedIntentHandler : (ArcadeDashboardIntent) -> Unit {
    override fun invoke(intent: ArcadeDashboardIntent) = Unit
}
