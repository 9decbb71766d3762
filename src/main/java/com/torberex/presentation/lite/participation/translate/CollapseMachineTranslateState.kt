/*
 * A reducer that returns a copy of the captured Loaded state with hasExpandMachineTranslate set to
 * false, keeping its other fields; the current state passed in is not read.
 */
package com.torberex.presentation.lite.participation.translate

class CollapseMachineTranslateState(
    private val loaded: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return loaded.copy(
            hasExpandMachineTranslate = false
        )
    }
}
