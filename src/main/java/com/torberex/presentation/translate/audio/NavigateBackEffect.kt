/*
 * Effect factory that always yields the navigate-back effect.
 */
package com.torberex.presentation.translate.audio

internal object NavigateBackEffect : () -> AudioTranslationEffect {

    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.NavigateBack
    }
}
