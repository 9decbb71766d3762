/*
 * Models the screen as Loading, Error or an immutable Success snapshot that holds the event
 * content, its requirement and all playback and recording fields.
 */
package com.torberex.presentation.event.screen.eventplay

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.VoiceErrorType
import com.torberex.presentation.common.Const
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventOrigin
import com.torberex.presentation.event.model.VoiceEventRecordingState

sealed interface EventPlayState : ViewState {
    data object Loading : EventPlayState
    data object Error : EventPlayState
    /**
     * Only voiceEventOrigin and requirement lack defaults, so a new Success starts at index 0,
     * idle recording, no submit error, zero time and progress, and the default timer text.
     */
    data class Success(
        val voiceEventOrigin: VoiceEventOrigin,
        val requirement: Requirement,
        val currentIndex: Int = 0,
        val totalIndex: Int = 0,
        val isFontSizeUp: Boolean = false,
        val isRecordPlaying: Boolean = false,
        val voicePlayState: VoiceEventRecordingState = VoiceEventRecordingState.Idle,
        val voiceSubmitResultState: VoiceErrorType = VoiceErrorType.NONE,
        val passedTime: Float = 0f,
        val timer: String = Const.DEFAULT_PLAY_TIME,
        val recordProgress: Double = 0.0
    ) : EventPlayState
}
