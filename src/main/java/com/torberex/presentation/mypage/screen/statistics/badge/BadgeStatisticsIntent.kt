/*
 * Defines the two user actions the badge statistics screen sends: retry and a requirement tap.
 */
package com.torberex.presentation.mypage.screen.statistics.badge

import com.torberex.core.mvi.ViewIntent

sealed interface BadgeStatisticsIntent : ViewIntent{
    data object OnRefresh : BadgeStatisticsIntent

    data object BadgeRequirementClickedStatistics : BadgeStatisticsIntent
}
