/*
 * Sets the Loading state unconditionally, so any previous state, including Success, is discarded
 * when it is applied.
 */
package com.torberex.presentation.translate.audio.result

/**
 * Initial data fetch in progress.
 */
internal object AudioTranslationResultLoadingReducer : (AudioTranslationResultState) -> AudioTranslationResultState {

    override fun invoke(current: AudioTranslationResultState): AudioTranslationResultState =
        AudioTranslationResultState.Loading
}
