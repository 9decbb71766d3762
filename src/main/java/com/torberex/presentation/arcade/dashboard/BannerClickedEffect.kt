/*
 * Builds a banner effect carrying the clicked banner's link each time it is invoked.
 */
package com.torberex.presentation.arcade.dashboard

import arcade.BannerAction

internal class BannerClickedEffect(
    private val action: BannerAction
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        // Throws ClassCastException unless action is a Promotion; the cast also lets its link be
        // read.
        action as BannerAction.Promotion
        return ArcadeDashboardEffect.BannerEffect(action.link)
    }
}
