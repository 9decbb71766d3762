/*
 * User actions on the order detail screen: tapping the product info, or asking to refresh.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.core.mvi.ViewIntent

sealed interface StoreOrderDetailIntent : ViewIntent {
    data object OnClickProductInfo : StoreOrderDetailIntent

    data object OnRefresh : StoreOrderDetailIntent
}
