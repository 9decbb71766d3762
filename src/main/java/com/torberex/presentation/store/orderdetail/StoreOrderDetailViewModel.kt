/*
 * Drives the order detail screen by fetching an order with the id taken from saved state, each
 * time the load signal emits. The result is held in a lazily started StateFlow, and a collector
 * started in init maps each result to a Loading, Loaded or Error state. Refresh intents go to
 * onRefresh. Product clicks emit a navigation or dialog effect, but only while the state is
 * Loaded.
 */
package com.torberex.presentation.store.orderdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.usecase.store.GetOrderDetailUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class StoreOrderDetailViewModel @Inject constructor(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    savedStateHandle: SavedStateHandle,
) : MVIViewModel<StoreOrderDetailIntent, StoreOrderDetailState, StoreOrderDetailEffect>() {

    companion object {
        private const val KEY_ORDER_ID = "order_id"
    }

    // Falls back to -1 when no order id was passed
    private val orderId: Long = savedStateHandle.get<Long>(KEY_ORDER_ID) ?: -1L

    /**
     * transformLatest cancels a fetch still running when the signal emits again, so only the
     * newest request's results reach the state.
     */
    private val storeOrderDetailResult: StateFlow<ApiResult<StoreOrderDetailEntity>> = getLoadDataSignal()
        .transformLatest {
            emitAll(getOrderDetailUseCase(orderId).asResult())
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        viewModelScope.launch {
            storeOrderDetailResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> StoreOrderDetailState.Loading
                        is ApiResult.Success -> StoreOrderDetailState.Loaded(
                            result.data.toUiModel()
                        )
                        is ApiResult.Error -> StoreOrderDetailState.Error
                    }
                }
            }
        }
    }

    /**
     * This matches the StateFlow's initial ApiResult.Loading, so the screen shows Loading before
     * any result arrives.
     */
    override fun createInitialState() = StoreOrderDetailState.Loading

    override suspend fun processIntent(intent: StoreOrderDetailIntent) {
        when (intent) {
            StoreOrderDetailIntent.OnRefresh -> onRefresh()
            StoreOrderDetailIntent.OnClickProductInfo -> processOnClickProductInfo()
        }
    }

    /**
     * Clicks made during Loading or Error are dropped, because no product is available then.
     */
    private fun processOnClickProductInfo() {
        (state.value as? StoreOrderDetailState.Loaded)?.let { loaded ->
            val detail = loaded.detail
            if (detail.product.isValid) {
                setEffect { StoreOrderDetailEffect.NavigateToStoreItemDetail(detail.product.id) }
            } else {
                setEffect { StoreOrderDetailEffect.ShowCannotPurchaseDialog }
            }
        }
    }
}
