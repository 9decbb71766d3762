/*
 * Hosts the arcade dashboard composable inside a fragment and turns each of its navigation
 * callbacks into a deepLink call with a matching DeepLink value. The screen does not navigate by
 * itself; every route it can trigger is wired here. Adding a destination therefore means adding a
 * callback parameter on the screen and a matching branch in this call.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ArcadeDashboardFragment on top of ComposableFragment, so the class must
 * extend that generated base for injection to run.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ArcadeDashboardFragment :
    Hilt_ArcadeDashboardFragment() {

    @Composable
    override fun RootContent() {
        // Only the web view route passes moveInOutOption. The no-text image collect route reuses
        // ArcadeImageCollect with true as its second argument. STT QC and speaking missions both
        // open ParticipateHome and differ only by arcadeType.
        ArcadeDashboardScreen(
            onNavigateToArcadeHistory = {
                deepLink(DeepLink.ArcadeHistory)
            },
            onNavigateToWebview = { url, title ->
                deepLink(
                    DeepLink.WebView(url, title),
                    navOption = moveInOutOption
                )
            },
            onNavigateToArcadePlay = { nativeId, learningLanguageId, feedCardId ->
                deepLink(
                    DeepLink.ArcadePlay(nativeId, learningLanguageId, feedCardId)
                )
            },
            onNavigateToArcadeImageCollect = { feedCardId ->
                deepLink(
                    DeepLink.ArcadeImageCollect(feedCardId)
                )
            },
            onNavigateToArcadeImageCollectWithNoText = { feedCardId ->
                deepLink(
                    DeepLink.ArcadeImageCollect(feedCardId, true)
                )
            },
            onNavigateToVoiceEvent = {
                deepLink(
                    DeepLink.VoiceEvent
                )
            },
            onNavigateToArcadeSttQc = { feedCardId ->
                deepLink(DeepLink.ParticipateHome(arcadeType = ArcadeType.STTQC, feedCardId = feedCardId))
            },
            onNavigateToArcadeSpeakingMission = { feedCardId ->
                deepLink(DeepLink.ParticipateHome(arcadeType = ArcadeType.SPEAKING, feedCardId))
            },
            onNavigateToTerms = { id, title, url ->
                deepLink(DeepLink.Terms(systemLanguageId = id, title = title, link = url))
            }
        )
    }

    companion object {
        const val TAG_NAME = "ArcadeDashboard"

        /**
         * Builds the fragment with no arguments set, since the dashboard reads nothing from a
         * Bundle here.
         */
        fun newInstance() = ArcadeDashboardFragment()
    }

}
