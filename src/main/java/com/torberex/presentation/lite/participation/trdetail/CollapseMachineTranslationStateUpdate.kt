/*
 * Returns the captured Loaded snapshot with isMtpeExpanded set to false; the state it is applied
 * to is ignored entirely.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class CollapseMachineTranslationStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded.copy(isMtpeExpanded = false)
    }
}
