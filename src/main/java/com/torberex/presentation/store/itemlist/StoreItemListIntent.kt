/*
 * Defines the actions the store item list accepts: the initial load, fetching the next page, and
 * choosing a category.
 */
package com.torberex.presentation.store.itemlist

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.store.StoreItemCategory

sealed interface StoreItemListIntent : ViewIntent {

    object Load : StoreItemListIntent

    object FetchNextPage : StoreItemListIntent

    @JvmInline
    value class CategorySelected(val category: StoreItemCategory) : StoreItemListIntent
}
