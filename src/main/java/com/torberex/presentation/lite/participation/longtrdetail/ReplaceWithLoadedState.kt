/*
 * Reducer that swaps in the captured Loaded state wholesale, whatever the current state is.
 */
package com.torberex.presentation.lite.participation.longtrdetail

class ReplaceWithLoadedState constructor(
    private val state: PartLongTranslationDetailState.Loaded
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {

    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        return state
    }
}
