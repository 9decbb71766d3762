/*
 * Stateless reducer that turns the loading flag on. RefreshResetStateUpdate sets the flag back to
 * false.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object RefreshingStateUpdate : (PartProProofreadDetailState) -> PartProProofreadDetailState {

    override fun invoke(state: PartProProofreadDetailState): PartProProofreadDetailState {
        return state.copy(
            isLoading = true
        )
    }
}
