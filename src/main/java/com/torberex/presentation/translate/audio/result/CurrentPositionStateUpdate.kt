/*
 * A state reducer that ignores its incoming state and returns the captured Success copy with
 * currentPlayPosition set to the given position.
 */
package com.torberex.presentation.translate.audio.result

internal class CurrentPositionStateUpdate(
    private val success: AudioTranslationResultState.Success,
    private val currentPosition: Float,
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(state: AudioTranslationResultState): AudioTranslationResultState {
        return success.copy(currentPlayPosition = currentPosition)
    }
}
