/*
 * The history list screen is in one of three states: loading, success holding the list (empty by
 * default), or error with no details.
 */
package com.torberex.presentation.aiplus.screen.historylist

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.aiplus.model.AiPlusHistory

sealed interface HistoryListState : ViewState {
    data object Loading : HistoryListState

    data class Success(
        val historyList: List<AiPlusHistory> = emptyList()
    ) : HistoryListState

    data object Error : HistoryListState
}
