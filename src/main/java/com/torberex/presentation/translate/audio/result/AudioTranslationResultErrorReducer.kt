/*
 * Replaces any current state with the Error state, whatever it was before.
 */
package com.torberex.presentation.translate.audio.result

internal object AudioTranslationResultErrorReducer : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(current: AudioTranslationResultState): AudioTranslationResultState =
        AudioTranslationResultState.Error
}
