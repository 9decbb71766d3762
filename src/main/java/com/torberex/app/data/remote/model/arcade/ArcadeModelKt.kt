/*
 * Converts an ArcadeBannerResponse into the app's ArcadeBanner. Colour strings become ints, and
 * the action type resolves to a banner action with NoneAction as the fallback.
 */
@file:JvmName("ArcadeModelKt")

package com.torberex.app.data.remote.model.arcade

import android.graphics.Color
import com.torberex.app.model.arcade.ArcadeBanner
import com.torberex.app.model.arcade.ArcadeBannerAction.BrowserAction
import com.torberex.app.model.arcade.ArcadeBannerAction.LevelTestAction
import com.torberex.app.model.arcade.ArcadeBannerAction.NoneAction
import com.torberex.app.model.arcade.ArcadeBannerAction.PlayAction
import com.torberex.app.model.arcade.ArcadeBannerAction.WebviewAction

fun ArcadeBannerResponse.toArcadeBanner() = ArcadeBanner(
    title.text,
    Color.parseColor(title.color),
    subtitle.text,
    Color.parseColor(subtitle.color),
    Color.parseColor(background.backgroundColor),
    background.imageUrl,
    toArcadeBannerAction()
)

/**
 * A missing action, an unknown type, or a webview, browser or level_test action without its url or
 * langId yields NoneAction, directly or through the outer elvis.
 */
fun ArcadeBannerResponse.toArcadeBannerAction() = this.action?.let { action ->
    when (action.type) {
        "play" -> {
            // The langId is passed as it is, without the null check that level_test applies.
            PlayAction(action.langId)
        }
        "webview" -> {
            action.url?.getUrl()?.let { url ->
                WebviewAction(url)
            }
        }
        "browser" -> {
            action.url?.getUrl()?.let { url ->
                BrowserAction(url)
            }
        }
        "level_test" -> {
            action.langId?.let { langId ->
                LevelTestAction(langId)
            }

        }
        else -> {
            NoneAction
        }
    }
} ?: NoneAction
