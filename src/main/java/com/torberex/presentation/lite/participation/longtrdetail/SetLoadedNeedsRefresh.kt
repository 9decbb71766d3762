/*
 * Reducer that returns the captured Loaded snapshot with loading set to true, discarding the
 * current state; ClearLoadedNeedsRefresh clears the flag the same way.
 */
package com.torberex.presentation.lite.participation.longtrdetail

class SetLoadedNeedsRefresh constructor(
    private val loaded: PartLongTranslationDetailState.Loaded
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {

    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        return loaded.copy(loading = true)
    }
}
