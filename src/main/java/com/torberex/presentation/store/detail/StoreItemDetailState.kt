/*
 * Models the detail screen as loading, as loaded with the item detail and the user's available
 * store points, or as an error.
 */
package com.torberex.presentation.store.detail

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.store.model.StoreItemDetail

interface StoreItemDetailState : ViewState {
    data object Loading: StoreItemDetailState
    data class Loaded(
        val detail: StoreItemDetail, val userAvailableStorePoint: Int
    ) : StoreItemDetailState
    data object Error : StoreItemDetailState
}
