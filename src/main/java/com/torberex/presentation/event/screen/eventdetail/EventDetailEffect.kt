/*
 * One-shot effects the event detail screen can emit: a dialog with no parameters, a dialog that
 * carries its message text, and a navigation to event play that carries the origin and
 * requirement.
 */
package com.torberex.presentation.event.screen.eventdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventOrigin

sealed interface EventDetailEffect : ViewEffect {
    data object ShowNoMoreCardDialog : EventDetailEffect
    data class ShowCannotParticipateDialog(val message: String) : EventDetailEffect
    data class NavigateToEventPlay(val eventOrigin: VoiceEventOrigin, val requirement: Requirement) : EventDetailEffect
}
