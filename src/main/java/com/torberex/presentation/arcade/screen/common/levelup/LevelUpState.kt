/*
 * Holds the level-up popup info and arcade type, which default to ArcadeParticipatePopupInfo() and
 * STTQC; isMainLevelUp compares the popup type with MAIN_LEVEL_UP.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeParticipatePopupType
import com.torberex.presentation.common.model.ArcadeType

data class LevelUpState(
    val popupInfo: ArcadeParticipatePopupInfo = ArcadeParticipatePopupInfo(),
    val arcadeType: ArcadeType = ArcadeType.STTQC
) : ViewState {
    fun isMainLevelUp(): Boolean {
        return popupInfo.type == ArcadeParticipatePopupType.MAIN_LEVEL_UP
    }
}
