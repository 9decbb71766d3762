/*
 * Screen state for order detail: Loading, Error, or Loaded holding the StoreOrderDetail to show;
 * exactly one applies at a time.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.store.model.StoreOrderDetail

sealed interface StoreOrderDetailState : ViewState {
    data object Loading : StoreOrderDetailState

    data object Error : StoreOrderDetailState

    @JvmInline
    value class Loaded(val detail: StoreOrderDetail) : StoreOrderDetailState
}
