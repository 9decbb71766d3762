/*
 * Collects the results of a user profile update flow. Loading results are ignored. A success
 * passes setState a copy of the Me snapshot with its system language replaced. An error shows a
 * toast with the exception message.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class ProcessUpdateUserSystemLangIdCollector(
    private val viewModel: SettingHomeViewModel,
    private val me: SettingHomeState.Me,
    private val systemLanguage: LanguageInfoEntity
): FlowCollector<ApiResult<UserProfileEntity>> {
    override suspend fun emit(value: ApiResult<UserProfileEntity>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                viewModel.setState {
                    // The copy is built from the Me given at construction, not from the current
                    // state.
                    me.copy(systemLanguage = systemLanguage)
                }
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect { value.exception.message.orEmpty() }
            }
        }
    }
}
