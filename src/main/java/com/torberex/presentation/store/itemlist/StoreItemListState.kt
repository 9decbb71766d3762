/*
 * The store item list screen is either loading or loaded, and the loaded state holds categories,
 * the selected category, the items and paging progress.
 */
package com.torberex.presentation.store.itemlist

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.store.StoreItem
import com.torberex.domain.model.store.StoreItemCategory

sealed interface StoreItemListState : ViewState {

    object Loading : StoreItemListState

    /**
     * The defaults make Loaded() an empty first page on CategoryAll, and copy() can then change
     * single fields.
     */
    data class Loaded(
        val categories: List<StoreItemCategory> = listOf(CategoryAll),
        val currentCategory: StoreItemCategory = CategoryAll,
        val items: List<StoreItem> = emptyList(),
        val currentPage: Int = FIRST_PAGE,
        val endOfPaginationReached: Boolean = false,
        val isRefreshing: Boolean = false
    ) : StoreItemListState
}
