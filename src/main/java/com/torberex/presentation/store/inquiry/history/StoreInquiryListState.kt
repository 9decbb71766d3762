/*
 * Screen states for the inquiry list; the view model starts in Loading.
 */
package com.torberex.presentation.store.inquiry.history

import com.torberex.core.mvi.ViewState

sealed interface StoreInquiryListState : ViewState {
    data object Loading : StoreInquiryListState
}
