/*
 * Screen states: loading, error, or success holding the levels and the selected index.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.level.LevelInfo

sealed interface LevelInfoState : ViewState {
    data object Loading : LevelInfoState
    data object Error : LevelInfoState
    data class Success(
        val selectedLevel: Int = 0,
        val levelInfo: List<LevelInfo> = listOf()
    ) : LevelInfoState {
        /**
         * Reads by index with no bounds check, so selectedLevel must lie in 0 until
         * levelInfo.size. With the default empty list, index 0 throws IndexOutOfBoundsException.
         */
        val currentLevelInfo: LevelInfo
            get() = levelInfo[selectedLevel]
    }
}
