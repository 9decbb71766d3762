/*
 * Fetches machine translations for the loaded item's id, turns each into a UI model and puts them
 * into the view model's state, most liked first.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.None
import com.torberex.presentation.lite.MachineTranslateResultUiModel

class RecommendMachineTranslateLambda(
    private val model: PartTranslationDetailViewModel,
    private val loaded: PartTranslationDetailState.Loaded
) {
    suspend operator fun invoke(none: None) {
        // Each entity is built with false as its second flag. Equal like counts keep their fetch
        // order because the sort is stable.
        val list = model.getMachineTranslateAsync(loaded.id)
            .await()
            .map { entity ->
                MachineTranslateResultUiModel.from(entity, false)
            }
            .sortedByDescending { it.likeCount }

        model.setState(
            RecommendMachineTranslateStateUpdate(
                loaded = loaded,
                machineTranslates = list
            )
        )
    }
}
