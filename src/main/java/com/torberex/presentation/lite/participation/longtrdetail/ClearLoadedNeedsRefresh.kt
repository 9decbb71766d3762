/*
 * Reducer that returns the captured Loaded snapshot with loading set to false.
 */
package com.torberex.presentation.lite.participation.longtrdetail

class ClearLoadedNeedsRefresh constructor(
    private val loaded: PartLongTranslationDetailState.Loaded
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {

    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        // The current state is ignored entirely, so any change made after the snapshot was taken
        // is dropped.
        return loaded.copy(loading = false)
    }
}
