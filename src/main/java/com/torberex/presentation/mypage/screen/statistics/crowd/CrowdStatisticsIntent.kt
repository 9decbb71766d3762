/*
 * Sealed user intents for this screen; OnRefresh comes from error retry.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd

import com.torberex.core.mvi.ViewIntent

sealed interface CrowdStatisticsIntent : ViewIntent {
    data object OnRefresh : CrowdStatisticsIntent
}
