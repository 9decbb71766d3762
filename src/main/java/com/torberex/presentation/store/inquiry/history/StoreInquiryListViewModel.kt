/*
 * Exposes the paged list of product inquiries to the inquiry list screen and maps each domain item
 * to its UI model. The paging flow is built once, when the view model is constructed, and is
 * cached in the view model scope. Collectors that arrive later, such as after a configuration
 * change, reuse the loaded pages instead of reloading them.
 */
package com.torberex.presentation.store.inquiry.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.store.GetProductInquiryListUseCase
import com.torberex.presentation.store.model.StoreInquiryItem
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class StoreInquiryListViewModel @Inject constructor(
    getProductInquiryListUseCase: GetProductInquiryListUseCase
) : MVIViewModel<StoreInquiryListIntent, StoreInquiryListState, StoreInquiryListEffect>() {
    override fun createInitialState() = StoreInquiryListState.Loading

    override suspend fun processIntent(intent: StoreInquiryListIntent) {
    }

    /**
     * mapLatest drops the mapping of an older PagingData once a newer one arrives. cachedIn comes
     * last, so the already mapped pages are what gets shared.
     */
    val storeInquires: Flow<PagingData<StoreInquiryItem>> = getProductInquiryListUseCase(null)
        .mapLatest { data -> data.map { it.toUiModel() } }
        .cachedIn(viewModelScope)
}
