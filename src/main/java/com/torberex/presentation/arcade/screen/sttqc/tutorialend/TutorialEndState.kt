/*
 * Three screen states for the tutorial end: Loading until a result arrives, Success carrying the
 * mapped info, and Error with no detail.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialEndInfo

sealed interface TutorialEndState : ViewState {
    data object Loading : TutorialEndState

    data class Success(
        val tutorialEndInfo: TutorialEndInfo
    ) : TutorialEndState

    data object Error : TutorialEndState
}
