/*
 * One-off effects of the order detail screen: open a store item by its Int id, or show the
 * cannot-purchase dialog.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.core.mvi.ViewEffect

sealed interface StoreOrderDetailEffect : ViewEffect {
    @JvmInline
    value class NavigateToStoreItemDetail(val value: Int) : StoreOrderDetailEffect

    data object ShowCannotPurchaseDialog : StoreOrderDetailEffect
}
