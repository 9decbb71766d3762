/*
 * Turns a category fetch, rerun on each load signal, into Loading, Loaded or Error state, and
 * pages store items for the country and category ids kept in SavedStateHandle. Selecting a
 * category updates the Loaded state and the saved id, and that saved-id change restarts item
 * paging.
 */
package com.torberex.presentation.store.items

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.usecase.store.GetStoreItemCategoryUseCase
import com.torberex.domain.usecase.store.GetStoreItemsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.store.model.StoreItem
import com.torberex.presentation.store.model.StoreItemCategory
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class StoreItemsViewModel @Inject constructor(
    private val getStoreItemsUseCase: GetStoreItemsUseCase,
    private val getStoreItemCategoryUseCase: GetStoreItemCategoryUseCase,
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<StoreItemsIntent, StoreItemsState, StoreItemsEffect>() {

    /**
     * Falls back to -1 when nothing is saved; any later write under this key restarts storeItems.
     */
    private val countryId = savedStateHandle.getStateFlow(KEY_COUNTRY_ID, -1)
    /**
     * Defaults to Int.MAX_VALUE, the id of CategoryAll, so with nothing saved the "all" entry is
     * selected.
     */
    private val categoryId =
        savedStateHandle.getStateFlow(KEY_CATEGORY_ID, Int.MAX_VALUE)

    override fun createInitialState(): StoreItemsState {
        return StoreItemsState.Loading
    }

    override suspend fun processIntent(intent: StoreItemsIntent) {
        when (intent) {
            is StoreItemsIntent.CategorySelected -> {
                changeCategory(intent.value)
            }
            is StoreItemsIntent.OnRefresh -> {
                onRefresh()
            }
        }
    }

    // Only applies once categories are loaded
    private fun changeCategory(category: StoreItemCategory) {
        val value = state.value
        // Outside Loaded there is no category list, so the selection is dropped instead of saved.
        if (value is StoreItemsState.Loaded) {
            setState { value.copy(category.id) }
            // This write emits on categoryId, so storeItems cancels its current paging flow and
            // requests Params(countryId, category.id).
            savedStateHandle[KEY_CATEGORY_ID] = category.id
        }
    }

    /**
     * Each load signal cancels any category request still running; with Lazily, fetching starts at
     * the first collector (the init block) and then keeps running for the life of viewModelScope.
     */
    private val categoryResult: StateFlow<ApiResult<List<StoreItemCategoryEntity>>> =
        getLoadDataSignal()
            .transformLatest {
                emitAll(getStoreItemCategoryUseCase(Unit).asResult())
            }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * The pair is re-emitted when either id changes, e.g. (3, MAX_VALUE) then (3, 7) after a
     * selection; transformLatest drops the old pager, and cachedIn shares loaded pages within
     * viewModelScope.
     */
    val storeItems: Flow<PagingData<StoreItem>> =
        countryId.combine(categoryId) { c, i -> c to i }
            .transformLatest { (countryId, categoryId) ->
                emitAll(
                    getStoreItemsUseCase(
                        GetStoreItemsUseCase.Params(
                            countryId,
                            categoryId
                        )
                    ).mapLatest { it.map { it.toUiModel() } }
                )
            }
            .cachedIn(viewModelScope)

    /**
     * Must stay below categoryResult, because initializers run in declaration order and an earlier
     * collect would read an unassigned field.
     */
    init {
        viewModelScope.launch {
            categoryResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> StoreItemsState.Loading
                        is ApiResult.Success -> {
                            // CategoryAll always comes first, ahead of the fetched categories in
                            // their returned order.
                            val categories =
                                arrayListOf(CategoryAll.toUiModel()).apply {
                                    addAll(result.data.map { it.toUiModel() })
                                }
                            // Reads the saved id, so a selection restored from SavedStateHandle
                            // survives a category reload.
                            StoreItemsState.Loaded(categoryId.value, categories)
                        }
                        is ApiResult.Error -> StoreItemsState.Error
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_COUNTRY_ID = "country_id"
        private const val KEY_CATEGORY_ID = "category_id"
    }
}
