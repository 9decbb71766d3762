/*
 * Reducer that ignores its input and returns the captured Loaded snapshot with isRefreshing set to
 * true.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class RefreshStateUpdate(
    private val loaded: PartProofreadDetailState.Loaded
) : (PartProofreadDetailState) -> PartProofreadDetailState {
    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        return loaded.copy(
            isRefreshing = true
        )
    }
}
