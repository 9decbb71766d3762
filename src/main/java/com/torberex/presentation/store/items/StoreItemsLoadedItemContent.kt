/*
 * Builds the per-index slot for paged store items. Reading an index from LazyPagingItems can start
 * loading a page, and a null placeholder draws nothing.
 */
package com.torberex.presentation.store.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.torberex.presentation.store.model.StoreItem

private fun storeItemsLoadedItemContent(
    storeItems: LazyPagingItems<StoreItem>,
    onItemClick: (StoreItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = storeItems[index]
    if (item != null) {
        // The click lambda captures this row's item, so onItemClick receives that item.
        StoreItem(
            item = item,
            onClick = { onItemClick(item) }
        )
    }
}
