/*
 * Stateless reducer that turns the loading flag off and leaves every other field unchanged,
 * including isRefreshError.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object RefreshResetStateUpdate : (PartProProofreadDetailState) -> PartProProofreadDetailState {

    override fun invoke(state: PartProProofreadDetailState): PartProProofreadDetailState {
        return state.copy(
            isLoading = false
        )
    }
}
