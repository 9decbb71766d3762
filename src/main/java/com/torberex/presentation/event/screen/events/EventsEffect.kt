/*
 * Declares the one-off effect asking the events screen to open a chosen event's detail.
 */
package com.torberex.presentation.event.screen.events

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.event.model.VoiceEvent

sealed interface EventsEffect : ViewEffect {
    data class NavigateToEventDetail(
        val event: VoiceEvent
    ) : EventsEffect
}
