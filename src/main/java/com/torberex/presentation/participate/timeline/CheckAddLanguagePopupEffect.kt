/*
 * Stateless effect factory that always yields the add-language popup effect when invoked.
 */
package com.torberex.presentation.participate.timeline

object CheckAddLanguagePopupEffect : () -> ParticipateHomeEffect {
    override fun invoke(): ParticipateHomeEffect {
        return ParticipateHomeEffect.ShowAddLanguagePopup
    }
}
