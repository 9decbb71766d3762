/*
 * Handles the country-list results: loading is ignored, success resets the order info, and an
 * error becomes a toast message.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ResetOrderInfoCollector(
    private val viewModel: StorePurchaseViewModel,
    private val userInfo: UserEntity.MeEntity,
    private val loaded: StorePurchaseState.Loaded
) : FlowCollector<ApiResult<List<CountryInfoEntity>>> {
    override suspend fun emit(apiResult: ApiResult<List<CountryInfoEntity>>) {
        when (apiResult) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // The user's country is matched by countryId; if no entry matches, countryInfo is
                // null and is written into the state as null.
                val countryInfo = apiResult.data.firstOrNull { it.countryId == userInfo.countryInfo.countryId }
                // The state is set first, then the ResetOrderInfo effect carrying the user's email
                // is emitted.
                viewModel.setState(ResetOrderInfoStateUpdate(loaded, countryInfo, userInfo))
                viewModel.setEffect(ResetOrderInfoEffect(userInfo))
            }
            is ApiResult.Error -> viewModel.setToastEffect(ResetOrderInfoErrorMessage(apiResult))
        }
    }
}
