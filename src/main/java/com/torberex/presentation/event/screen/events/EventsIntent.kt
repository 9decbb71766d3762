/*
 * Declares the only user action on the events screen: picking a voice event from the list.
 */
package com.torberex.presentation.event.screen.events

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.event.model.VoiceEvent

sealed interface EventsIntent : ViewIntent {
    data class EventSelected(
        val event: VoiceEvent
    ) : EventsIntent
}
