/*
 * Handles emissions of a push-consent update: Success refreshes the marketing state and queues a
 * confirmation snackbar, Error shows a toast, and Loading does nothing.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

class PushSettingFlowCollector<T>(
    private val checked: Boolean,
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {

    override suspend fun emit(result: ApiResult<UserNotificationSettingEntities>) {
        when (result) {
            is ApiResult.Loading -> {
            }
            is ApiResult.Success -> {
                // Only an opt-out (checked false) also switches crowd notifications off; opting in
                // leaves them as they were.
                if (!checked) {
                    viewModel.updateCrowdNotificationSetting(false)
                }
                result.data.toUiModel()
                    .let {
                        viewModel.reducePushSettingState(it.marketing)
                    }
                // Queued after the state update, the snackbar takes its text from the requested
                // checked value, not from the response.
                val effect = PushSettingSnackbarEffect(checked)
                viewModel.setEffect(effect)
            }
            is ApiResult.Error -> viewModel.setToastEffect(PushSettingErrorMessage(result))
        }
    }
}
