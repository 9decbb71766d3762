/*
 * Routes each emission of a language update flow to the view model: Success passes languageId and
 * the mapped entity to reduceUsingLanguages, Error passes a lazy toast message, and Loading is
 * ignored.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UsingLanguageFlowCollector<T>(
    private val viewModel: NotificationSettingsViewModel,
    private val languageId: Long,
    private val success: NotificationSettingsState.Success
) : FlowCollector<ApiResult<UsingLanguageEntity>> {

    override suspend fun emit(result: ApiResult<UsingLanguageEntity>) {
        when (result) {
            is ApiResult.Loading -> {
            }
            is ApiResult.Success -> viewModel.reduceUsingLanguages(
                languageId,
                result.data.toUiModel(success.liteRequestUiState.notificationEnabled),
            )
            is ApiResult.Error -> viewModel.setToastEffect(UsingLanguageErrorMessage(result))
        }
    }
}
