/*
 * Stateless reducer that sets the load-more flag and leaves every other field unchanged.
 */
package com.torberex.presentation.proofread

internal object ProofreadHomeStartLoading : (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState =
        state.copy(isLoadingMore = true)
}
