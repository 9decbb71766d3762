/*
 * Stateless factory that always yields the expired-card navigation effect.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal data object NavigateToExpiredCardEffect : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect = SttQcPlayEffect.NavigateToExpiredCard
}
