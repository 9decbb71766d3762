/*
 * Forwards each crowd-notification settings result to the view model. On success, the data is
 * mapped to its UI model and reduced into state; on error, a toast is raised whose text is built
 * later from the failure.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class CrowdNotificationSettingCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {
    override suspend fun emit(value: ApiResult<UserNotificationSettingEntities>) {
        // Loading results return early and change nothing.
        if (value is ApiResult.Loading) {
            // 로딩 처리
            return
        }

        if (value is ApiResult.Success) {
            viewModel.reduceCrowdNotificationState(value.data.toUiModel())
        } else if (value is ApiResult.Error) {
            // Only Error results reach here, which is what the message class requires.
            viewModel.setToastEffect(CrowdNotificationErrorMessage(value))
        }
    }
}
