/*
 * Sealed effect type for the store order history screen, under ViewEffect.
 */
package com.torberex.presentation.store.history

import com.torberex.core.mvi.ViewEffect

sealed interface StoreOrderHistoryEffect : ViewEffect
