/*
 * Handles a failed next-page load by clearing isLoadingMore on the view model and dropping the
 * error.
 */
package com.torberex.presentation.proofread

internal class ProofreadHomeLoadMoreError(
    private val viewModel: ProofreadHomeViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.setState { copy(isLoadingMore = false) }
    }
}
