/*
 * Marks the proofread home state as loading before another page is fetched.
 */
package com.torberex.presentation.proofread

internal data object LoadMoreItemsLoadingUpdate : (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState =
        state.copy(
            isLoading = true,
        )
}
