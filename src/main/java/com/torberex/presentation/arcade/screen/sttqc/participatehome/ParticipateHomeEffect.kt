/*
 * One-shot effects for this screen; the single variant wraps level-up popup data in an inline
 * value class.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.LevelUpPopupInfo

sealed interface ParticipateHomeEffect : ViewEffect {
    @JvmInline
    value class NavigateToLevelUp(val popupInfo: LevelUpPopupInfo) : ParticipateHomeEffect
}
