/*
 * Sealed marker type for user intents handled by the inquiry list view model.
 */
package com.torberex.presentation.store.inquiry.history

import com.torberex.core.mvi.ViewIntent

sealed interface StoreInquiryListIntent : ViewIntent
