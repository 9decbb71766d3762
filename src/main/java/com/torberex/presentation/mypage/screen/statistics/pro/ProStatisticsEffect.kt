/*
 * Marker type for one-off effects of the pro statistics screen.
 */
package com.torberex.presentation.mypage.screen.statistics.pro

import com.torberex.core.mvi.ViewEffect

sealed interface ProStatisticsEffect: ViewEffect
