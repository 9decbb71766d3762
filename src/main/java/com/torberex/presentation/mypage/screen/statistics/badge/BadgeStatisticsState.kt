/*
 * Defines three mutually exclusive screen states. Only Success carries data, a badge list that
 * defaults to empty.
 */
package com.torberex.presentation.mypage.screen.statistics.badge

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.user.BadgeStatisticsUiModel

sealed interface BadgeStatisticsState : ViewState{
    data class Success(
        val badgeList: List<BadgeStatisticsUiModel> = emptyList()
    ) : BadgeStatisticsState

    data object Loading : BadgeStatisticsState

    data object Error : BadgeStatisticsState
}
