/*
 * Stateless effect factory that always yields the navigate-to-event effect when invoked.
 */
package com.torberex.presentation.participate.timeline

object CheckValidationNavigateEffect : () -> ParticipateHomeEffect {
    override fun invoke(): ParticipateHomeEffect {
        return ParticipateHomeEffect.NavigateToEvent
    }
}
