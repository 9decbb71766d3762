package com.torberex.presentation.store.detail

import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the item detail when the user's identity has been verified.
 */
internal class IdentityVerifiedCollector(
    private val viewModel: StoreItemDetailViewModel
) : FlowCollector<Event> {
    /**
     * A verified identity triggers a refetch of the detail; all other bus events are ignored.
     */
    override suspend fun emit(value: Event) {
        if (value is Event.UserInfo.IdentityVerified) {
            viewModel.dispatch(StoreItemDetailIntent.OnRefresh)
        }
    }
}
