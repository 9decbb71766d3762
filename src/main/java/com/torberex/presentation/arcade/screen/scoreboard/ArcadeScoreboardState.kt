/*
 * Immutable scoreboard state read by processState; the defaults give empty lists before data
 * arrives.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.core.mvi.ViewState

data class ArcadeScoreboardState(
    val rankerInfoList: List<RankerUiModel> = emptyList(),
    val statInfo: List<StatUiModel> = emptyList(),
    val currentDate: String = "",
) : ViewState
