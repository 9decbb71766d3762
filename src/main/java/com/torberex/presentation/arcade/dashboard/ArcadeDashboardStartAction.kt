/*
 * Opens a MoveToBannerLink effect's link as a web deep link with default navigation options.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.ext.normalizeUrl
import com.torberex.presentation.common.ext.nullIfBlank
import deeplink.DeepLink

internal class ArcadeDashboardStartAction(
    private val effect: ArcadeDashboardEffect,
    private val dashboard: ArcadeDashboard
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        // The cast throws unless the effect is a MoveToBannerLink, and a blank link becomes null
        // here.
        val link = (effect as ArcadeDashboardEffect.MoveToBannerLink).link.nullIfBlank()
        val url = link?.normalizeUrl()
        // Nothing happens when the link is blank or normalizeUrl yields null.
        if (url != null) {
            dashboard.navigateWithOptions(DeepLink.Web(url), defaultNavOptions())
        }
    }
}
