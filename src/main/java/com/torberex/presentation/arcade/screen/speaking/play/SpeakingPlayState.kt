/*
 * Defines the screen states of a speaking play view: loading, error, or success carrying the card,
 * recording limit, recorder state and UI flags.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardInfo
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingRecordInvalid

interface SpeakingPlayState : ViewState {
    data object Loading : SpeakingPlayState

    data object Error : SpeakingPlayState

    /**
     * Only maxRecordTime has no default, so a fresh Success starts with no card, no invalid reason
     * and an uninitialized recorder.
     */
    data class Success(
        val cardInfo: SpeakingCardInfo? = null,
        val recordInvalidReason: SpeakingRecordInvalid? = null,

        val maxRecordTime: Long,
        val recordState: SpeakingRecordState = SpeakingRecordState.NotInitialized,
        val hasRecordClicked: Boolean = false,

        val isTooltipVisible: Boolean = false,
        val isFirstSubmitted: Boolean = false,
        val isRecordReady: Boolean = false,
        val isGuideChanged: Boolean = false
    ) : SpeakingPlayState
}
