/*
 * Reducer that returns the prepared Loaded state as it is and never reads the incoming one, so any
 * bottom-layout change must already be applied to that copy.
 */
package com.torberex.presentation.lite.participation.translate

class UpdateBottomStateReplacer(
    private val loaded: TranslationSubmissionState.Loaded,
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(state: TranslationSubmissionState): TranslationSubmissionState {
        return loaded
    }
}
