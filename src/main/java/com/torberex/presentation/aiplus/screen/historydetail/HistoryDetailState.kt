/*
 * Models the history detail screen as either still loading or holding the single history item it
 * displays.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.aiplus.model.AiPlusHistory

sealed interface HistoryDetailState : ViewState {

    data object Loading : HistoryDetailState

    @JvmInline
    value class Success(val aiPlusHistory: AiPlusHistory) : HistoryDetailState

}
