/*
 * Builds a web-view navigation effect for the stored url, titled by the localized
 * arcade_guide_title string read at each call.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.common.langset.LangSet

class NavToWebViewEffect(
    private val url: String
) : () -> ArcadeDashboardEffect {
    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NavToWebView(
            url = url,
            title = LangSet.get("arcade_guide_title")
        )
    }
}
