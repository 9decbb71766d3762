/*
 * One stateless object serves as the order history screen's ViewState.
 */
package com.torberex.presentation.store.history

import com.torberex.core.mvi.ViewState

data object StoreOrderHistoryState : ViewState
