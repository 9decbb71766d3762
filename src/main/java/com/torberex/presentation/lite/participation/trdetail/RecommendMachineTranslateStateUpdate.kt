/*
 * Puts a new machine translation list on the captured Loaded snapshot, ignoring the state it is
 * applied to.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.MachineTranslateResultUiModel

internal class RecommendMachineTranslateStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val machineTranslates: List<MachineTranslateResultUiModel>
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        // The list is stored in the order given; nothing here sorts or filters it.
        return loaded.copy(
            machineTranslateList = machineTranslates
        )
    }
}
