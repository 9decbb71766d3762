/*
 * Hosts the arcade intro Compose screen in a fragment and turns each of its four navigation
 * callbacks into a deep link. The fragment picks only the destination and the transition option
 * for each route.
 */
package com.torberex.presentation.arcade.screen.intro

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArcadeIntroFragment : Hilt_ArcadeIntroFragment() {

    @Composable
    override fun RootContent() {
        // Basic info opens without moveInOutOption, unlike the other routes. Both web routes open
        // DeepLink.WebView, and only the guide route also passes a title.
        ArcadeIntroScreen(
            onNavigateToArcadeBasicInfo = { needsRegionInfo ->
                deepLink(DeepLink.ArcadeBasicInfo(needsRegionInfo))
            },
            onNavigateToLogin = {
                deepLink(DeepLink.Auth.uri, moveInOutOption)
            },
            onNavigateToWebview = {
                deepLink(
                    DeepLink.WebView(url = it),
                    moveInOutOption
                )
            },
            onNavigateToArcadeGuide = { url, title ->
                deepLink(
                    DeepLink.WebView(url = url, title = title),
                    moveInOutOption
                )
            }
        )
    }

    /**
     * TAG_NAME gives the fragment a fixed tag, and newInstance creates it without arguments.
     */
    companion object {
        const val TAG_NAME = "ArcadeIntro"
        fun newInstance(): ArcadeIntroFragment {
            return ArcadeIntroFragment()
        }
    }
}
