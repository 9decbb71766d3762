/*
 * Sealed ViewEffect root for the store item list, whose subtypes must share this module and
 * package.
 */
package com.torberex.presentation.store.itemlist

import com.torberex.core.mvi.ViewEffect

sealed interface StoreItemListEffect : ViewEffect
