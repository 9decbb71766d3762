/*
 * A state reducer that returns the captured Success copy with isKeyboardVisible set to false,
 * whatever state it receives.
 */
package com.torberex.presentation.translate.audio.result

internal class KeyboardVisibilityStateUpdate(
    private val success: AudioTranslationResultState.Success
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(state: AudioTranslationResultState): AudioTranslationResultState {
        return success.copy(isKeyboardVisible = false)
    }
}
