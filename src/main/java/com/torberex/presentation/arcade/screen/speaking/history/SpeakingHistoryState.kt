/*
 * Lists the three states the speaking-history screen can be in. Only Success carries the stats to
 * display.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingStatsInfo

sealed interface SpeakingHistoryState : ViewState {

    data object Loading : SpeakingHistoryState
    data object Error : SpeakingHistoryState
    /**
     * Holds stats already mapped to the UI model.
     */
    data class Success(val statsInfo: SpeakingStatsInfo) : SpeakingHistoryState
}
