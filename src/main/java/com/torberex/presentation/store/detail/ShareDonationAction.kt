/*
 * Requests a short URL for the item's commerce path. ShareDonationResultHandler sees each wrapped
 * result before ShareDonationCollector consumes it, and run suspends until the flow completes.
 */
package com.torberex.presentation.store.detail

import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.onEach

internal class ShareDonationAction(
    private val loaded: StoreItemDetailState.Loaded,
    private val viewModel: StoreItemDetailViewModel,
) {
    suspend fun run() {
        viewModel
            .getShortUrlAtFlowUseCase
            .invoke("/commerce/${loaded.detail.id}")
            .asResult()
            .onEach(ShareDonationResultHandler(viewModel))
            .collect(ShareDonationCollector(loaded, viewModel))
    }
}
