/*
 * Callback that sends OnClickRefresh to the given intent handler each time it is invoked.
 */
package com.torberex.presentation.arcade.screen.dashboard

private class ClickRefreshAction(
    private val action: (ArcadeDashboardIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        action(ArcadeDashboardIntent.OnClickRefresh)
    }
}
