/*
 * Holds the level-up screen's popup info, which is empty by default; isMainLevelUp is worked out
 * again from popupInfo.type on every read, so copies stay consistent.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.LevelUpPopupInfo
import com.torberex.presentation.common.model.SttQcPopupType

data class LevelUpState(val popupInfo: LevelUpPopupInfo = LevelUpPopupInfo()) : ViewState {
    val isMainLevelUp get() = popupInfo.type == SttQcPopupType.MAIN_LEVEL_UP
}
