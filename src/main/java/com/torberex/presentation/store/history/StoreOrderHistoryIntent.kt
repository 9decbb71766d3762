/*
 * Sealed intent type for the store order history screen, under ViewIntent.
 */
package com.torberex.presentation.store.history

import com.torberex.core.mvi.ViewIntent

sealed interface StoreOrderHistoryIntent : ViewIntent
