/*
 * Effect factory yielding the same OnEndRecordingBeep effect as EndRecordingBeepEffect.
 */
package com.torberex.presentation.translate.audio

internal object RecordFinishBeepEffect : () -> AudioTranslationEffect {

    override fun invoke(): AudioTranslationEffect {
        return AudioTranslationEffect.OnEndRecordingBeep
    }
}
