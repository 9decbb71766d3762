/*
 * Intents the event detail screen sends: refresh, tap on participation, and invalidate.
 */
package com.torberex.presentation.event.screen.eventdetail

import com.torberex.core.mvi.ViewIntent

sealed interface EventDetailIntent : ViewIntent {
    data object OnRefresh : EventDetailIntent
    data object OnClickVoiceEventParticipation : EventDetailIntent
    data object OnInvalidate : EventDetailIntent
}
