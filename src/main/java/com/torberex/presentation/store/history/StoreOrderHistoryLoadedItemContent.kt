/*
 * Draws one row of the paged order history at a given index: a StoreOrderHistoryItem followed by a
 * divider, with clicks forwarded for that row's item.
 */
package com.torberex.presentation.store.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

import com.torberex.design.compose.component.FltDivider
import com.torberex.presentation.store.model.StorePurchasedItem

private class StoreOrderHistoryLoadedItemContent(
    private val orderItems: LazyPagingItems<StorePurchasedItem>,
    private val onItemClick: (StorePurchasedItem) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Items that are not loaded yet are skipped
        orderItems[index]?.let { item ->
            StoreOrderHistoryItem(
                item = item,
                onItemClick = remember(onItemClick, item) {
                    StoreOrderHistoryLoadedItemClickAction(
                        onItemClick,
                        item
                    )
                }
            )
            // The divider sits inside let, so an unloaded row draws nothing.
            FltDivider()
        }
    }
}
