/*
 * Drives a store product-inquiry screen. A load signal feeds a fetch of simple store items, and
 * the result is kept as a StateFlow. The init block collects that flow and maps each result to a
 * screen state, choosing the inquiry product by the id in SavedStateHandle. Intents pass through
 * processIntent to switch the chosen product, send the inquiry text or refresh. Sending works only
 * from a Loaded state and reports its outcome as loading, toast or completion effects.
 */
package com.torberex.presentation.store.inquiry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.store.SimpleStoreItemEntity
import com.torberex.domain.usecase.store.GetSimpleStoreItemsUseCase
import com.torberex.domain.usecase.store.SendProductInquiryUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.SimpleStoreItem
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class StoreInquiryViewModel @Inject constructor(
    private val getSimpleStoreItemsUseCase: GetSimpleStoreItemsUseCase,
    private val sendProductInquiryUseCase: SendProductInquiryUseCase,
    private val savedStateHandle: SavedStateHandle,
) : MVIViewModel<StoreInquiryIntent, StoreInquiryState, StoreInquiryEffect>() {

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
    }

    /**
     * Read from the handle on every access, so each new Success result uses the current value. A
     * missing key gives -1.
     */
    private val inquiryItemId: Int
        get() = savedStateHandle.get<Int>(KEY_PRODUCT_ID) ?: -1

    /**
     * With transformLatest, each new load signal cancels any fetch still running and starts a
     * fresh one. Lazily starts the upstream on the first collector, which is the init block, and
     * Loading is the value until then.
     */
    private val storeInquiryResult: StateFlow<ApiResult<List<SimpleStoreItemEntity>>> =
        getLoadDataSignal().transformLatest {
            emitAll(getSimpleStoreItemsUseCase.invoke(Unit).asResult())
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * Each Success builds a fresh Loaded state from inquiryItemId, so a reload drops any product
     * picked through ProductSelected.
     */
    init {
        viewModelScope.launch {
            storeInquiryResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> StoreInquiryState.Loading
                        is ApiResult.Error -> StoreInquiryState.Error
                        // Falls back to the first item when the requested product is not in the list,
                        // and to the error state when the list is empty.
                        is ApiResult.Success -> (result.data.find { it.id == inquiryItemId }
                            ?: result.data.firstOrNull())?.let { product ->
                            StoreInquiryState.Loaded(
                                inquiryProduct = product.toUiModel(),
                                productList = result.data.map { it.toUiModel() }
                            )
                        } ?: StoreInquiryState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState(): StoreInquiryState.Loading {
        return StoreInquiryState.Loading
    }

    /**
     * Each intent maps to exactly one handler. OnRefresh passes no payload.
     */
    override suspend fun processIntent(intent: StoreInquiryIntent) {
        when (intent) {
            is StoreInquiryIntent.ProductSelected -> changeInquiryProduct(intent.value)
            is StoreInquiryIntent.Send -> send(intent.value)
            StoreInquiryIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * When the state is not Loaded, the selection is ignored. It lives only in the state and is
     * never written back to the saved handle.
     */
    private fun changeInquiryProduct(product: SimpleStoreItem) {
        val loaded = state.value
        if (loaded is StoreInquiryState.Loaded) {
            setState { loaded.copy(inquiryProduct = product) }
        }
    }

    /**
     * Non-Loaded states and blank text return without any effect.
     */
    private suspend fun send(inquiry: String) {
        val loaded = state.value
        if (loaded !is StoreInquiryState.Loaded) {
            return
        }
        if (inquiry.isBlank()) {
            return
        }

        // The launch returns at once, so processIntent does not wait for the request. The product
        // id is taken from the Loaded state as it was when send was called.
        viewModelScope.launch {
            sendProductInquiryUseCase.invoke(SendProductInquiryUseCase.Params(loaded.inquiryProduct.id, inquiry))
                .asResult()
                .onEach { setLoadingEffect { it is ApiResult.Loading } }
                .collect {
                    when (it) {
                        is ApiResult.Success -> setEffect {
                            StoreInquiryEffect.SubmitCompleted
                        }

                        is ApiResult.Error -> {
                            // Uses the exception's own message when it has one, and otherwise
                            // falls back to a LangSet string.
                            setToastEffect {
                                it.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }

                        ApiResult.Loading -> Unit
                    }
                }
        }
    }
}
