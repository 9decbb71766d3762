/*
 * Applies each daily-limit update result to the view model. On success, the restriction part of
 * the UI model replaces the max daily count; on error, a toast built from the failure is shown.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class DailyLimitCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {
    override suspend fun emit(value: ApiResult<UserNotificationSettingEntities>) {
        // Loading results are dropped without any state change.
        if (value is ApiResult.Loading) {
            // 로딩 처리
            return
        }

        if (value is ApiResult.Success) {
            viewModel.reduceMaxDailyCount(value.data.toUiModel().restriction)
        } else if (value is ApiResult.Error) {
            viewModel.setToastEffect(DailyLimitErrorMessage(value))
        }
    }
}
