/*
 * Reducer that swaps in the loaded state given at construction, whatever the state was before.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal class TranslateShareSecondStateUpdate(
    private val state: PartLongTranslationDetailState.Loaded
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {
    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        // currentState is unused; every field comes from the captured state.
        return state
    }
}
