/*
 * Sealed marker for one-off effects, which HistoryDetailFragment receives in processEffect.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import com.torberex.core.mvi.ViewEffect

sealed interface HistoryDetailEffect : ViewEffect
