/*
 * Builds a transformer that ignores the state it receives and returns the captured snapshot with
 * AI+ translating switched off.
 */
package com.torberex.presentation.translate.audio.result

private fun aiplusResetReducer(state: AudioTranslationResultState.Success): (AudioTranslationResultState) -> AudioTranslationResultState = {
    state.copy(
        isAiplusTranslating = false,
    )
}
