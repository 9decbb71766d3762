/*
 * Effect factory that always returns the transcription failure dialog effect.
 */
package com.torberex.presentation.translate.audio

object ShowTranscriptionFailDialogEffect : () -> AudioTranslationEffect {
    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.ShowTranscriptionFailDialog
    }
}
