/*
 * The screen is Loading, Error, or Success with translation and proofreading lists that default to
 * empty; the fragment renders each state differently.
 */
package com.torberex.presentation.mypage.screen.statistics.pro

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.mypage.model.ProStatisticsUiModel

sealed interface ProStatisticsState: ViewState {
    data object Loading: ProStatisticsState
    data class Success(
        val translateList: List<ProStatisticsUiModel> = emptyList(),
        val proofreadList: List<ProStatisticsUiModel> = emptyList(),
    ): ProStatisticsState
    data object Error: ProStatisticsState
}
