/*
 * Sealed effect type for this screen; the fragment ignores every effect.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd

import com.torberex.core.mvi.ViewEffect

sealed interface CrowdStatisticsEffect : ViewEffect
