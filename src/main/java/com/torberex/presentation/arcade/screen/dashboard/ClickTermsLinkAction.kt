/*
 * Callback that sends OnClickTermsLink to the given intent handler each time it is invoked.
 */
package com.torberex.presentation.arcade.screen.dashboard

private class ClickTermsLinkAction(
    private val action: (ArcadeDashboardIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        action(ArcadeDashboardIntent.OnClickTermsLink)
    }
}
