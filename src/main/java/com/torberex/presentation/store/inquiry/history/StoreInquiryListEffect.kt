/*
 * Sealed marker type for one-off effects sent by the inquiry list view model.
 */
package com.torberex.presentation.store.inquiry.history

import com.torberex.core.mvi.ViewEffect

sealed interface StoreInquiryListEffect : ViewEffect
