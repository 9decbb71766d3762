/*
 * Loads everything the purchase screen starts with by running four use cases and merging their
 * latest values into one initialize bundle for the collector. Product id and item type come from
 * getPurchaseBundle(), and the country list comes from getCountriesUseCase on the view model
 * receiver rather than from a parameter.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.store.GetLatestOverseasOrderInfoUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.util.GetKoreanBankListUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.store.purchase.model.StorePurchaseInitializeBundle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// The signal value only triggers a reload; its content is not used.
internal suspend fun StorePurchaseViewModel.purchaseInitializeFlow(
    collector: FlowCollector<ApiResult<StorePurchaseInitializeBundle>>,
    state: BaseViewModel.SignalState,
    getUserInfoUseCase: GetUserInfoUseCase,
    getLatestOverseasOrderInfoUseCase: GetLatestOverseasOrderInfoUseCase,
    getKoreanBankListUseCase: GetKoreanBankListUseCase
) {
    // emitAll suspends until the combined flow completes; combine emits nothing until all four
    // flows have produced a value, then emits a fresh bundle whenever any of them emits again.
    collector.emitAll(
            combine(
                getUserInfoUseCase(
                    CachePolicy(CachePolicy.Type.Always)
                ),
                getLatestOverseasOrderInfoUseCase(
                    GetLatestOverseasOrderInfoUseCase.Params(
                        productId = getPurchaseBundle().productId,
                        itemType = getPurchaseBundle().itemType
                    )
                ),
                getCountriesUseCase(Unit),
                getKoreanBankListUseCase(Unit)
            ) { user, lastOverseas, countries, banks ->
                storePurchaseInitializeBundle(
                    user = user,
                    lastOverseas = lastOverseas,
                    countries = countries,
                    banks = banks
                )
            }.asResult()
    )
}
