/*
 * Effect factory that always returns the start-recording beep effect from one shared object.
 */
package com.torberex.presentation.translate.audio

object AudioTranslationStartRecordingBeepEffect :
    () -> AudioTranslationEffect {
    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.OnStartRecordingBeep
    }
}
