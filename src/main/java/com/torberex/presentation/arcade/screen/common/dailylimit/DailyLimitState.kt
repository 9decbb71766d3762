/*
 * The three screen states are loading, success carrying a title, and error.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import com.torberex.core.mvi.ViewState

sealed interface DailyLimitState : ViewState {

    data object Loading : DailyLimitState

    /**
     * The title defaults to empty, and the view model fills it from saved state.
     */
    data class Success(val title: String = "") : DailyLimitState

    data object Error : DailyLimitState
}
