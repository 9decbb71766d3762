/*
 * Wraps one dashboard feed item, so that invoking it yields a web-view navigation effect to that
 * feed's link URL.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

internal class ArcadeCardWebViewEffect(private val feed: ArcadeDashboardFeed) :
    () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NavToWebView(feed.linkUrl)
    }

}
