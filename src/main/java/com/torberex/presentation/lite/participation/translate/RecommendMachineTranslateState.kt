/*
 * A reducer that copies the captured Loaded state, replaces machineTranslateList with the given
 * list and keeps every other field; the current state passed in is ignored, so the result reflects
 * only the captured state plus the new list.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.lite.MachineTranslateResultUiModel

class RecommendMachineTranslateState(
    private val loaded: TranslationSubmissionState.Loaded,
    private val machineTranslate: List<MachineTranslateResultUiModel>
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return loaded.copy(
            machineTranslateList = machineTranslate
        )
    }
}
