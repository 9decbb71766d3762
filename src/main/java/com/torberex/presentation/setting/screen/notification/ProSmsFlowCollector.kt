/*
 * Routes each emission of a pro SMS update flow to the view model: Success sends the mapped
 * response's pro section to reduceProSmsSettingState, and Error sends a lazy toast message.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

class ProSmsFlowCollector<T>(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<ApiResult<UserNotificationSettingEntities>> {

    override suspend fun emit(result: ApiResult<UserNotificationSettingEntities>) {
        // Loading is a no-op; only Success and Error touch the view model.
        when (result) {
            is ApiResult.Loading -> {
            }
            is ApiResult.Success -> result.data.toUiModel()
                .let {
                    viewModel.reduceProSmsSettingState(it.pro)
                }
            is ApiResult.Error -> viewModel.setToastEffect(ProSmsErrorMessage(result))
        }
    }
}
