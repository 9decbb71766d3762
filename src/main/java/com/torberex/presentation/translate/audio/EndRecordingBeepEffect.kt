/*
 * Effect factory that always yields the end-of-recording beep effect when invoked.
 */
package com.torberex.presentation.translate.audio

internal object EndRecordingBeepEffect : () -> AudioTranslationEffect {

    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.OnEndRecordingBeep
    }
}
