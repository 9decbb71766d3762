/*
 * Drives a paged store item list from intents. Load fetches the categories and the first page of
 * items; later intents either append the next page or replace the items for a new category. Both
 * follow-up paths read the current Loaded state and return early without it, so they do nothing
 * until a load has succeeded. Every use case failure is rethrown without setting any state.
 */
package com.torberex.presentation.store.itemlist

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.store.StoreItemCategory
import com.torberex.domain.usecase.store.GetStoreItemCategoryUseCase
import com.torberex.domain.usecase.store.GetStoreItemsUseCase
import javax.inject.Inject

@HiltViewModel
class StoreItemListViewModel @Inject constructor(
    private val getStoreItems: GetStoreItemsUseCase,
    private val getStoreItemCategory: GetStoreItemCategoryUseCase
) : MVIViewModel<StoreItemListIntent, StoreItemListState, StoreItemListEffect>() {

    override fun createInitialState() = StoreItemListState.Loading

    override suspend fun processIntent(intent: StoreItemListIntent) {
        when (intent) {
            StoreItemListIntent.Load -> {
                load()
            }

            StoreItemListIntent.FetchNextPage -> {
                fetchNext()
            }

            is StoreItemListIntent.CategorySelected -> {
                changeCategory(intent.category)
            }
        }
    }

    private suspend fun load() {
        // Categories are fetched first, then the first page of all items.
        val categories = async {
            when (val res = getStoreItemCategory(Unit)) {
                is Result.Success -> res.data.list
                is Result.Failure -> throw res.exception
            }
        }.await()

        val pagination = async {
            when (val res = getStoreItems(GetStoreItemsUseCase.Params(categoryAll.id, 1))) {
                is Result.Success -> res.data
                is Result.Failure -> throw res.exception
            }
        }.await()

        // categoryAll is placed ahead of the fetched categories, and its id was used to request
        // the first page.
        setState {
            StoreItemListState.Loaded(
                categories = listOf(categoryAll) + categories,
                items = pagination.items,
                endOfPaginationReached = pagination.endOfPaginationReached()
            )
        }
    }

    private suspend fun fetchNext() {
        val currentState = state.value
        if (currentState !is StoreItemListState.Loaded) return
        val loaded = currentState
        // Once a response reports the end of pagination, further page requests are skipped until a
        // category change sets the flag again from a fresh response.
        if (loaded.endOfPaginationReached) return

        // For example, currentPage 2 requests page 3; on success its items are appended after the
        // existing ones and currentPage becomes 3.
        val nextPage = loaded.currentPage + 1
        when (val res = getStoreItems(GetStoreItemsUseCase.Params(loaded.currentCategory.id, nextPage))) {
            is Result.Success -> {
                setState {
                    // The copy is built from the snapshot read at entry, so fields not listed keep
                    // their values from that moment.
                    loaded.copy(
                        items = loaded.items + res.data.items,
                        currentPage = nextPage,
                        endOfPaginationReached = res.data.endOfPaginationReached()
                    )
                }
            }
            is Result.Failure -> throw res.exception
        }
    }

    private suspend fun changeCategory(category: StoreItemCategory) {
        val currentState = state.value
        if (currentState !is StoreItemListState.Loaded) return
        val loaded = currentState
        // Selecting the category already shown does nothing, so the list is neither reloaded nor
        // reset.
        if (loaded.currentCategory.id == category.id) return

        when (val res = getStoreItems(GetStoreItemsUseCase.Params(category.id, 1))) {
            is Result.Success -> {
                setState {
                    // Items are replaced rather than appended, and paging restarts at page 1 for
                    // the new category.
                    loaded.copy(
                        currentCategory = category,
                        items = res.data.items,
                        currentPage = 1,
                        endOfPaginationReached = res.data.endOfPaginationReached()
                    )
                }
            }
            is Result.Failure -> throw res.exception
        }
    }
}
