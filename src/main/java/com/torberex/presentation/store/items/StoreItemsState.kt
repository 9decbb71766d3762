/*
 * Models the store items screen as loading, error or loaded, where loaded holds the category list
 * and the selected category id.
 */
package com.torberex.presentation.store.items

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.store.model.StoreItemCategory
import com.torberex.presentation.store.model.toUiModel

sealed interface StoreItemsState : ViewState {
    data object Loading : StoreItemsState
    data object Error : StoreItemsState
    data class Loaded(
        val currentCategoryId: Int = Int.MAX_VALUE,
        val categories: List<StoreItemCategory> = emptyList(),
    ) : StoreItemsState {
        /**
         * Set once at construction and left out of equals, since it is not a constructor
         * parameter. When no category has currentCategoryId, as with the default empty list, it
         * falls back to CategoryAll.toUiModel().
         */
        val currentCategory: StoreItemCategory =
            categories.find { it.id == currentCategoryId } ?: CategoryAll.toUiModel()
    }
}
