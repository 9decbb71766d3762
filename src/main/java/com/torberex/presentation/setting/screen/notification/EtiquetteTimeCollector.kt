/*
 * Applies each etiquette-time result to the view model. On success, the restriction part of the UI
 * model goes into the push etiquette time state; on error, a toast built from the failure is
 * shown.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class EtiquetteTimeCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {
    override suspend fun emit(value: ApiResult<UserNotificationSettingEntities>) {
        // Loading is ignored here; state changes only on Success or Error.
        if (value is ApiResult.Loading) {
            // 로딩 처리
            return
        }

        if (value is ApiResult.Success) {
            viewModel.reducePushEtiquetteTime(value.data.toUiModel().restriction)
        } else if (value is ApiResult.Error) {
            viewModel.setToastEffect(EtiquetteErrorMessage(value))
        }
    }
}
