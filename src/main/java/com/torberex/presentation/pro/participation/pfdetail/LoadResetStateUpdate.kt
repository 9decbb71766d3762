/*
 * Stateless reducer that clears the refresh error flag and leaves isLoading and every other state
 * field as it was.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object LoadResetStateUpdate : (PartProProofreadDetailState) -> PartProProofreadDetailState {

    override fun invoke(state: PartProProofreadDetailState): PartProProofreadDetailState {
        return state.copy(
            isRefreshError = false
        )
    }
}
