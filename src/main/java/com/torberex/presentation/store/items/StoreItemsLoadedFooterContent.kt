/*
 * Builds the lazy-list footer slot for paged store items: it shows the append load state, and the
 * footer's retry click calls LazyPagingItems.retry to retry failed page loads.
 */
package com.torberex.presentation.store.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.store.model.StoreItem

private fun storeItemsLoadedFooterContent(
    storeItems: LazyPagingItems<StoreItem>,
): @Composable LazyItemScope.() -> Unit = {
    LoadStateFooter(
        loadState = storeItems.loadState.append,
        onRetryClick = {
            storeItems.retry()
        }
    )
}
