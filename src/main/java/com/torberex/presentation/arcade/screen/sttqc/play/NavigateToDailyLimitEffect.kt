/*
 * Stateless factory that always yields the daily-limit navigation effect.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal data object NavigateToDailyLimitEffect : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect = SttQcPlayEffect.NavigateToDailyLimit
}
