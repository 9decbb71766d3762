/*
 * Returns the Loaded snapshot captured at construction unchanged, replacing the state it is
 * applied to.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class NavigateToBackStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded
    }
}
