/*
 * Loading and Error carry no data. Success holds the translation and proofreading lists, both
 * empty by default.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.mypage.model.CrowdStatisticsUiModel

sealed interface CrowdStatisticsState : ViewState {
    data object Loading : CrowdStatisticsState
    data class Success(
        val translateList: List<CrowdStatisticsUiModel> = emptyList(),
        val proofreadList: List<CrowdStatisticsUiModel> = emptyList(),
    ) : CrowdStatisticsState {
        /**
         * True only when both lists are empty, which makes the fragment show its empty layout.
         */
        val isCrowdListEmpty: Boolean
            get() = translateList.isEmpty() && proofreadList.isEmpty()
    }
    data object Error : CrowdStatisticsState
}
