/*
 * Builds a share effect whose text is the original content followed by the translation in
 * parentheses.
 */
package com.torberex.presentation.translate.audio.result

class ProcessShareTranslationEffect(
    private val successState: AudioTranslationResultState.Success
) : () -> AudioTranslationResultEffect {
    override fun invoke(): AudioTranslationResultEffect {
        // For example, content "Hello" and translation "Hola" give "Hello (Hola)".
        return AudioTranslationResultEffect.Share(successState.trInfo.content + " (${successState.trInfo.translation})")
    }
}
