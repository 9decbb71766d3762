/*
 * Handles profile-update results after a country change. A success rewrites the Me state with the
 * new country, an error shows a toast, and Loading emissions are skipped.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class CountryChangeCollector(
    private val viewModel: SettingHomeViewModel,
    private val changedCountry: CountryInfoEntity
) : FlowCollector<ApiResult<UserProfileEntity>> {

    override suspend fun emit(result: ApiResult<UserProfileEntity>) {
        when (result) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                (viewModel.state.value as? SettingHomeState.Me)
                    ?.let { viewModel.setState(CountryChangeStateUpdate(it, changedCountry)) }
                return
            }

            is ApiResult.Error -> {
                // The toast text is built lazily from this Error result.
                viewModel.setToastEffect(DisconnectMessage(result))
                return
            }
        }
    }

}
