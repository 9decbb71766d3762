/*
 * Models the level-info screen as one of three states: loading, a loaded list with a selected
 * index, or error.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcLevelInfo

sealed interface LevelInfoState : ViewState {
    data object Loading: LevelInfoState
    data class Success(
        val selectedLevel: Int = 0,
        val levelInfo : List<SttQcLevelInfo> = emptyList()
    ): LevelInfoState {
        /**
         * Needs selectedLevel to be a valid index into levelInfo.
         */
        fun getCurrentLevelInfo() = levelInfo[selectedLevel]
    }
    data object Error: LevelInfoState
}
