/*
 * Collects the country list and restores the countries of the latest order. On Success it looks up
 * the address and account countries by id, writes both into a copy of the loaded state, and then
 * emits an effect carrying the latest order info. Error shows a toast, and Loading is ignored.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class LatestOrderInfoCollector(
    private val viewModel: StorePurchaseViewModel,
    private val loaded: StorePurchaseState.Loaded,
) : FlowCollector<ApiResult<List<CountryInfoEntity>>> {

    override suspend fun emit(value: ApiResult<List<CountryInfoEntity>>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // find returns the first matching entry or null, so an id absent from the list
                // leaves that country null instead of failing.
                val addressCountryInfo = value.data.find {
                    it.countryId == loaded.latestOrderInfo.addressCountryId
                }
                // A separate lookup lets the address and account country differ, or resolve to the
                // same entry when their ids match.
                val accountCountryInfo = value.data.find {
                    it.countryId == loaded.latestOrderInfo.accountCountryId
                }
                viewModel.setState(
                    LatestOrderInfoState(
                        loaded = loaded,
                        addressCountryInfo = addressCountryInfo,
                        accountCountryInfo = accountCountryInfo
                    )
                )
                // Emitted after the state update and from the same loaded snapshot.
                viewModel.setEffect(
                    RestoreLatestOrderInfoEffect(loaded = loaded)
                )
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(
                    LatestOrderInfoErrorMessage(value)
                )
            }
        }
    }
}
