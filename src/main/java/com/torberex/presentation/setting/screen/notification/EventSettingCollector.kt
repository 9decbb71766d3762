/*
 * Handles results of a marketing event setting change. On success, it updates the event setting
 * state and then queues a snackbar; on error, it shows a toast.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class EventSettingCollector(
    private val viewModel: NotificationSettingsViewModel,
    private val checked: Boolean
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {
    override suspend fun emit(value: ApiResult<UserNotificationSettingEntities>) {
        // Loading returns early with no effect.
        if (value is ApiResult.Loading) {
            // 로딩 처리
            return
        }

        if (value is ApiResult.Success) {
            // State is reduced before the snackbar is queued, both from the same Success.
            viewModel.reduceEventSettingState(value.data.toUiModel().marketing)
            viewModel.setEffect(MarketingSnackbarEffect(checked))
        } else if (value is ApiResult.Error) {
            viewModel.setToastEffect(EventSettingErrorMessage(value))
        }
    }
}
