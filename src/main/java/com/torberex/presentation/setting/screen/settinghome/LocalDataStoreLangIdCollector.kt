/*
 * Handles each result of saving a language id to local storage for a guest. On success it puts the
 * new system language into the guest state. On error it shows a toast. Loading changes nothing
 * here.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class LocalDataStoreLangIdCollector(
    private val viewModel: SettingHomeViewModel,
    private val guest: SettingHomeState.Guest,
    private val systemLanguage: LanguageInfoEntity,
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(result: ApiResult<Unit>) {
        when (result) {
            is ApiResult.Loading -> {
                // No status
            }

            is ApiResult.Success -> {
                // The new state is built from the guest captured at construction, not from
                // whatever state the view model holds at emit time.
                viewModel.setState { guest.copy(systemLanguage = systemLanguage) }
            }

            is ApiResult.Error -> {
                // The exception's base-exception message is shown when there is one; otherwise the
                // disconnect_interval text from LangSet is shown.
                viewModel.setToastEffect { result.exception.asBaseExceptionOrNull()?.message
                    ?: LangSet["disconnect_interval"] }
            }
        }
    }
}
