/*
 * Fetches machine translations for the current request, ranks them and puts them into the view
 * model's state. It runs as a suspend callback whose None argument carries no data.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.domain.model.None
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.presentation.lite.MachineTranslateResultUiModel

class RecommendMachineTranslateAction(
    private val model: TranslationSubmissionViewModel,
    private val loaded: TranslationSubmissionState.Loaded,
) : suspend (None) -> Unit {
    override suspend fun invoke(result: None) {
        // Waits for the fetch for loaded.id to finish, converts each result with isRequestType =
        // false, then sorts the list by like count, highest first.
        val machineTranslateList = model.getMachineTranslateAsync(loaded.id).await()
            .map { result: MachineTranslateResult ->
                MachineTranslateResultUiModel.from(
                    result,
                    isRequestType = false
                )
            }
            .sortedWith(LikeCountComparator())
        // The new state is built from the loaded snapshot captured at construction, not from the
        // view model's current state.
        model.setState(
            RecommendMachineTranslateState(loaded, machineTranslateList)
        )
    }
}
