/*
 * Renders the order history list's footer from the paging append load state, so loading or error
 * status appears after the last loaded rows.
 */
package com.torberex.presentation.store.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.store.model.StorePurchasedItem

private class StoreOrderHistoryLoadedFooter(
    private val orderItems: LazyPagingItems<StorePurchasedItem>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Retry re-requests the failed load on the same LazyPagingItems whose append state is
        // shown.
        LoadStateFooter(
            loadState = orderItems.loadState.append,
            onRetryClick = { orderItems.retry() }
        )
    }
}
