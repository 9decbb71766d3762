/*
 * Exposes the store order history to the screen as paged UI models. The use case is called once,
 * with null, while the view model is built. Each PagingData is mapped item by item through
 * toUiModel and cached in viewModelScope, so new collectors share the loaded pages. Intents do
 * nothing.
 */
package com.torberex.presentation.store.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.store.GetStoreOrderHistoriesUseCase
import com.torberex.presentation.store.model.StorePurchasedItem
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class StoreOrderHistoryViewModel @Inject constructor(
    getStoreOrderHistoriesUseCase: GetStoreOrderHistoriesUseCase
) : MVIViewModel<StoreOrderHistoryIntent, StoreOrderHistoryState, StoreOrderHistoryEffect>() {

    val storeOrderHistories: Flow<PagingData<StorePurchasedItem>> = getStoreOrderHistoriesUseCase(null)
        .mapLatest {
            it.map { orderHistory ->
                orderHistory.toUiModel()
            }
        }
        .cachedIn(viewModelScope)

    override suspend fun processIntent(intent: StoreOrderHistoryIntent) {
    }

    override fun createInitialState(): StoreOrderHistoryState {
        return StoreOrderHistoryState
    }
}
