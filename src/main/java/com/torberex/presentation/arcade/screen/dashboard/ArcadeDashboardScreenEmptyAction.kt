/*
 * No-argument callback that does nothing when invoked.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object ArcadeDashboardScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
