/*
 * Models the screen as loading, failed or loaded. Only Loaded carries data, which is a selected
 * inquiry product alongside a product list.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.store.model.SimpleStoreItem

sealed interface StoreInquiryState : ViewState {
    data object Error : StoreInquiryState {

    }

    data class Loaded(
        val inquiryProduct: SimpleStoreItem,
        val productList: List<SimpleStoreItem>
    ) : StoreInquiryState {

    }

    data object Loading : StoreInquiryState {

    }
}
