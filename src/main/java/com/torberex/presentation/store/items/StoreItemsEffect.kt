/*
 * Declares no members of its own and only ties store item effects to ViewEffect.
 */
package com.torberex.presentation.store.items

import com.torberex.core.mvi.ViewEffect

sealed interface StoreItemsEffect : ViewEffect
