/*
 * Stateless reducer that clears the load-more flag, the inverse of ProofreadHomeStartLoading.
 */
package com.torberex.presentation.proofread

internal object ProofreadHomeStopLoading : (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState = state.copy(
        isLoadingMore = false
    )
}
