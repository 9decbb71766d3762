/*
 * Lists the actions the store items screen sends: a refresh request, and a category choice that
 * wraps a StoreItemCategory.
 */
package com.torberex.presentation.store.items

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.store.model.StoreItemCategory

sealed interface StoreItemsIntent : ViewIntent {
    data object OnRefresh : StoreItemsIntent
    @JvmInline
    value class CategorySelected(val value: StoreItemCategory) : StoreItemsIntent
}
