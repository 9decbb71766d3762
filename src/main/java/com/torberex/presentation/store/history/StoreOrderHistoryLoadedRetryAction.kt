/*
 * A no-argument action that asks the paged order list to retry its failed load.
 */
package com.torberex.presentation.store.history

import androidx.paging.compose.LazyPagingItems

import com.torberex.presentation.store.model.StorePurchasedItem

private class StoreOrderHistoryLoadedRetryAction(
    private val orderItems: LazyPagingItems<StorePurchasedItem>,
) : () -> Unit {
    override fun invoke() = orderItems.retry()
}
