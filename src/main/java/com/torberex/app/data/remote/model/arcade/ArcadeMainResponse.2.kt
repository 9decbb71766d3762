/*
 * Maps arcade main and banner responses to app types; banner colours go through Color.parseColor,
 * which throws on an unreadable string.
 */
package com.torberex.app.data.remote.model.arcade

import android.graphics.Color
import l4.ArcadeBannerAction
import m4.ArcadeBanner
import m4.ArcadeMain
import m4.VerifyViewModel

fun ArcadeBannerResponse.toArcadeBanner(): ArcadeBanner {
    return ArcadeBanner(
        title.text, Color.parseColor(title.color),
        subtitle.text, Color.parseColor(subtitle.color),
        Color.parseColor(background.backgroundColor),
        background.imageUrl, toArcadeBannerAction()
    )
}

fun ArcadeBannerResponse.toArcadeBannerAction(): ArcadeBannerAction {
    // A missing action, an unknown type, or a level_test, webview or browser action lacking its id
    // or url ends as Unknown; play passes langId even when null.
    return action?.let {
        when (it.type) {
            "play" -> ArcadeBannerAction.Play(it.langId)
            "level_test" -> it.langId?.let { id -> ArcadeBannerAction.LevelTest(id.toInt()) }
            "webview" -> it.url?.getUrl()?.let { url -> ArcadeBannerAction.WebView(url) }
            "browser" -> it.url?.getUrl()?.let { url -> ArcadeBannerAction.Browser(url) }
            else -> ArcadeBannerAction.Unknown
        }
    } ?: ArcadeBannerAction.Unknown
}

fun ArcadeMainResponse.toArcadeMain(): ArcadeMain {
    return ArcadeMain(
        arcadeUser.toArcadeUser(),
        langList,
        userStats.toArcadeUserStats(),
        scoreInfo.toScoreInfo()
    )
}

fun ScoreInfoResponse.toScoreInfo(): VerifyViewModel {
    // Only Y, in either case, sets updated; any other value gives false.
    return VerifyViewModel(
        updated = updated.equals("Y", true),
        verifyDate = targetDate,
    )
}
