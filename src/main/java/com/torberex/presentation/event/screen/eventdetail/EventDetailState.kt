/*
 * The screen is in exactly one state: loading, error, or success. Success always carries the
 * event, while the user stats may be null.
 */
package com.torberex.presentation.event.screen.eventdetail

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.event.model.VoiceEvent
import com.torberex.presentation.event.model.VoiceEventUserStats

sealed interface EventDetailState : ViewState {
    data object Loading : EventDetailState
    data class Success(
        val voiceEventUserStats: VoiceEventUserStats?,
        val voiceEvent: VoiceEvent,
    ) : EventDetailState

    data object Error : EventDetailState
}
