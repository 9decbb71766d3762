/*
 * Sealed set of badge statistics view effects; its only case carries a URL and title.
 */
package com.torberex.presentation.mypage.screen.statistics.badge

import com.torberex.core.mvi.ViewEffect

sealed interface BadgeStatisticsEffect : ViewEffect {
    data class NavigateToWebView(val url: String, val title: String) : BadgeStatisticsEffect
}
