/*
 * Supplies the point tooltip toggle effect as a no-argument function object.
 */
package com.torberex.presentation.arcade.screen.dashboard

object OnTogglePointToolTipEffect : () -> ArcadeDashboardEffect {
    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.OnTogglePointToolTip
    }
}
