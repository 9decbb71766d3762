/*
 * One-shot effects of the badge screen; the only one opens a web page with a title.
 */
package com.torberex.presentation.mypage.screen.activity.badge

import com.torberex.core.mvi.ViewEffect

sealed interface ActivityBadgeEffect: ViewEffect {

    data class NavigateToWebView(
        val url: String,
        val title: String,
    ): ActivityBadgeEffect
}
