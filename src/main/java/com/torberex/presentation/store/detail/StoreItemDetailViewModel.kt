/*
 * Loads a store item's details together with the current user and maps the outcome onto Loading,
 * Loaded or Error screen states. Each emission of the load-data signal restarts a combined fetch
 * of the item, using the id from saved state, and of the user profile, and the init block turns
 * every result into state. Screen intents trigger a refresh, a share action built from a short
 * URL, or a purchase check that reads the user again. Share and purchase act only while the state
 * is Loaded.
 */
package com.torberex.presentation.store.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.store.GetStoreItemDetailsUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.util.GetShortUrlAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torberex.presentation.store.model.StoreItemDetail
import com.torberex.presentation.store.purchase.model.PurchaseBundle

@HiltViewModel
class StoreItemDetailViewModel @Inject constructor(
    internal val getStoreItemDetailsUseCase: GetStoreItemDetailsUseCase,
    internal val getUserInfoUseCase: GetUserInfoUseCase,
    internal val getShortUrlAtFlowUseCase: GetShortUrlAtFlowUseCase,
    private val savedStateHandle: SavedStateHandle
) :
    MVIViewModel<StoreItemDetailIntent, StoreItemDetailState, StoreItemDetailEffect>() {

    /**
     * flatMapLatest cancels a combined fetch still in flight when the signal emits again, so only
     * the newest load reaches the result. With Lazily, the upstream starts on first collection,
     * which is the init block, and Loading is the seed value.
     */
    private val storeItemDetailResult: StateFlow<ApiResult<Pair<StoreItemDetailsEntity, UserEntity>>> =
        getLoadDataSignal().flatMapLatest {
            // combine waits until both flows have emitted once, then emits a new pair whenever
            // either side emits again.
            combine(
                getStoreItemDetailsUseCase(itemId),
                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh)),
            ) { storeItemDetail, me ->
                storeItemDetail to me
            }.asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            storeItemDetailResult.collect { result ->
                when (result) {
                    is ApiResult.Loading -> setState { StoreItemDetailState.Loading }
                    is ApiResult.Success -> {
                        // A Success whose user is not MeEntity leaves the previous state
                        // unchanged, so the screen can stay on Loading.
                        val (storeItemDetailsEntity, user) = result.data
                        // Only the signed-in user's own profile carries store points
                        if (user is UserEntity.MeEntity) {
                            setState {
                                StoreItemDetailState.Loaded(
                                    detail = storeItemDetailsEntity.toUiModel(),
                                    userAvailableStorePoint = user.availableStorePoints
                                )
                            }
                        }
                    }
                    is ApiResult.Error -> setState { StoreItemDetailState.Error }
                }
            }
        }
    }

    override fun createInitialState(): StoreItemDetailState.Loading = StoreItemDetailState.Loading

    override suspend fun processIntent(intent: StoreItemDetailIntent) {
        when (intent) {
            is StoreItemDetailIntent.OnRefresh -> onRefresh()
            is StoreItemDetailIntent.SharingDonationClicked -> shareDonation()
            is StoreItemDetailIntent.PurchaseButtonClicked -> verifyAndNavigateToPurchase()
        }
    }

    /**
     * Returns without doing anything unless the state is Loaded. The short-URL work runs in its
     * own coroutine, so intent processing does not wait for it.
     */
    private suspend fun shareDonation() {
        (state.value as? StoreItemDetailState.Loaded)?.run {
            viewModelScope.launch {
                getShortUrlAtFlowUseCase("/commerce/${detail.id}").asResult()
                    .onEach { setLoadingEffect { it is ApiResult.Loading } }
                    .collect {
                        // Loading results only drive the loading effect set just above, so they
                        // are skipped here.
                        if (it is ApiResult.Loading) return@collect
                        if (it is ApiResult.Success) {
                            // For an item titled "Mug" with a ranking from A to B, this reads
                            // "Donation ranking for Mug (A~B) " followed by the short URL.
                            val firstLine =
                                "Donation ranking for ${detail.displayTitle} (${detail.donorRanking?.startDate}~${detail.donorRanking?.endDate}) ${it.data.url}"
                            setEffect {
                                StoreItemDetailEffect.Share(firstLine)
                            }
                        } else if (it is ApiResult.Error) {
                            // Falls back to the localized "disconnect_interval" text when the
                            // conversion gives null or the exception has no message.
                            setToastEffect { it.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval") }
                        }
                    }
            }
        }
    }

    private fun verifyAndNavigateToPurchase() {
        (state.value as? StoreItemDetailState.Loaded)?.run {
            // Reads the user again with a different cache policy from the initial load. Each
            // result goes, together with the loaded state and this view model, to
            // PurchaseVerificationCollector.
            viewModelScope.launch {
                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always))
                    .asResult()
                    .collect(PurchaseVerificationCollector(this@run, this@StoreItemDetailViewModel))
            }
        }
    }

    /**
     * The key is read on every access, and the value is -1 when "product_id" is absent from saved
     * state.
     */
    internal val itemId: Int
        get() = savedStateHandle.get<Int>(KEY_PRODUCT_ID) ?: -1

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
    }
}

/**
 * Arguments are positional, so their order must match the PurchaseBundle constructor's parameter
 * order.
 */
internal fun StoreItemDetail.asPurchaseBundle(): PurchaseBundle {
    return PurchaseBundle(
        id, thumbnailUrl, title, itemType, priceByPoint,
        isShipping, isOverseasItem, options, stock, sold,
        maxPerOrder, memoRequired, checksum, couponType
    )
}
