/*
 * Reducer that replaces whatever state is current with a loaded state fixed at construction.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal class TranslateShareFirstStateUpdate(
    private val state: PartLongTranslationDetailState.Loaded
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {
    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        // currentState is never read, so it is overwritten whole.
        return state
    }
}
