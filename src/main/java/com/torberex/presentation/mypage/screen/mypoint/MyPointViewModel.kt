/*
 * Drives the my-point screen by building a paged, cached list of point and payment records and
 * turning user intents into one-off effects. The record list first listens to the language result
 * flow and stores each successful value in languageInfo. It then restarts the point-history paging
 * and maps each domain item to a UI model. Finally, it adds an empty placeholder after a lone
 * header. Intents route to navigation, a coupon submission or a user-info fetch, each reporting
 * loading, success or error through effects.
 */
package com.torberex.presentation.mypage.screen.mypoint

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserPaymentEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.language.GetLanguageByCodeAtFlowUseCase
import com.torberex.domain.usecase.point.GetPointHistoryUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.SubmitCouponUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.UrlUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MyPointViewModel @Inject constructor(
    getLanguageByCodeAtFlowUseCase: GetLanguageByCodeAtFlowUseCase,
    getPointHistoryUseCase: GetPointHistoryUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val submitCouponUseCase: SubmitCouponUseCase
) : MVIViewModel<MyPointIntent, MyPointState, MyPointEffect>() {

    /**
     * Holds the last successfully loaded language and stays null until the language flow succeeds.
     * Until then, moveToFaq does nothing and point-history items get an empty language code.
     */
    internal val languageInfo = MutableStateFlow<LanguageInfoEntity?>(null)

    val myPointRecords: Flow<PagingData<MyPointHistoryUiModel>> = getLanguageByCodeAtFlowUseCase(
        GetLanguageByCodeAtFlowUseCase.Params()
    ).asResult()
        .onEach {
            if (it.succeeded) {
                // This is set in onEach, upstream of the mapping, so history items built after
                // this emission read the new language code.
                languageInfo.value = it.data
            }
        }
        .transformLatest {
            // transformLatest cancels the running history paging and starts a fresh one on every
            // emission of the language result flow, not only on successes, so a new language
            // reloads the whole list.
            getPointHistoryUseCase(GetPointHistoryUseCase.Params()).let { flow ->
                emitAll(flow)
            }
        }.mapLatest { pagingData: PagingData<DomainModel> ->
            pagingData.map { data ->
                when (data) {
                    is UserPaymentEntity -> data.toUiModel()
                    is PointHistoryEntity -> data.toUiModel(languageInfo.value?.code ?: "")
                    else -> {
                        // Any domain item other than the two handled entity types fails the paging
                        // stream instead of being skipped.
                        throw IllegalStateException("Unknown Entity Type")
                    }
                }
            }
        }
        .mapLatest { pagingData ->
            // Show the empty placeholder when nothing follows the header
            pagingData.insertSeparators { before, after ->
                if (before is MyPointHistoryUiModel.MyPointHeader && after == null) {
                    // For example, a list holding only [Header] gets a separator between the
                    // header and the end (after is null), giving [Header, Empty]. A header
                    // followed by a record gets nothing inserted.
                    MyPointHistoryUiModel.MyPointEmpty
                } else
                    null
            }
        }
        .cachedIn(viewModelScope)

    override fun createInitialState() = MyPointState.Loading

    override suspend fun processIntent(intent: MyPointIntent) {
        // Every branch only emits effects or launches work that emits effects, and none of them
        // changes the screen state.
        when (intent) {
            is MyPointIntent.OnChargeClicked -> {
                setEffect { MyPointEffect.NavigateToCharge }
            }

            is MyPointIntent.FaqClicked -> {
                moveToFaq()
            }

            is MyPointIntent.SubmitCouponClicked -> {
                submitCoupon(intent.coupon)
            }

            MyPointIntent.OnClickStore -> {
                navigateToStore()
            }
        }
    }

    private fun moveToFaq() {
        // If the language has not loaded yet, the FAQ click is ignored and no effect is emitted.
        languageInfo.value?.let { info ->
            setEffect {
                MyPointEffect.NavigateToWebView(
                    url = UrlUtil.makeExpiredPointInfoUrl(info.code),
                    title = LangSet.get("torberex_support_ttl")
                )
            }
        }
    }

    private fun submitCoupon(coupon: String) {
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and repeated clicks start separate submissions.
        viewModelScope.launch {
            submitCouponUseCase(
                SubmitCouponUseCase.Params(couponCode = coupon)
            ).asResult()
                .onEach { result ->
                    setLoadingEffect {
                        // The loading indicator stays on only while the current result is Loading
                        // and turns off on success or error.
                        result is ApiResult.Loading
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            // Success emits only a reload effect and passes no data from the
                            // result.
                            setEffect { MyPointEffect.SubmitReloadEffect }
                        }

                        is ApiResult.Error -> {
                            setToastEffect {
                                // The toast uses the exception's message when it converts to a
                                // base exception with a non-null message, and otherwise uses the
                                // localized disconnect text.
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
        }
    }

    private fun navigateToStore() {
        viewModelScope.launch {
            getUserInfoUseCase(
                CachePolicy(CachePolicy.Type.Always)
            ).asResult()
                .onEach { result ->
                    setLoadingEffect {
                        result is ApiResult.Loading
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            val userInfo = result.data
                            // Only a MeEntity carries the country id used for navigation, so any
                            // other user type completes without navigating or showing a message.
                            if (userInfo is UserEntity.MeEntity) {
                                setEffect {
                                    MyPointEffect.NavigateToStore(
                                        userInfo.countryInfo.countryId
                                    )
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
        }
    }
}
