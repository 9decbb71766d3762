/*
 * Supplies the body of a lazy-list item that shows the paging footer for the store items. The
 * footer is wired so that on error it calls retry on the same LazyPagingItems.
 */
package com.torberex.presentation.store.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.store.model.StoreItem

private class StoreItemsLoadedFooter(
    private val storeItems: LazyPagingItems<StoreItem>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Reads loadState.append, so the footer tracks the loading of further pages, not the
        // initial refresh.
        LoadStateFooter(
            state = storeItems.loadState.append,
            onError = storeItems::retry
        )
    }
}
