/*
 * Single intent, sent when the network-error retry button is pressed.
 */
package com.torberex.presentation.mypage.screen.statistics.pro

import com.torberex.core.mvi.ViewIntent

sealed interface ProStatisticsIntent: ViewIntent {
    data object OnRefresh: ProStatisticsIntent
}
