/*
 * A stateless effect producer that always returns the navigate-to-login effect.
 */
package com.torberex.presentation.translate.audio.result

object ToggleBookmarkLoginEffect : () -> AudioTranslationResultEffect {
    override fun invoke(): AudioTranslationResultEffect {
        return AudioTranslationResultEffect.NavigateToLogin
    }
}
