/*
 * Handles each result that carries notification settings for a push etiquette change. Error shows
 * a toast, Loading does nothing, and Success hands the restriction part of the converted settings
 * to viewModel.reducePushEtiquetteTime.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class PushEtiquetteResultCollector(
    private val viewModel: NotificationSettingsViewModel
) :
    FlowCollector<ApiResult<UserNotificationSettingEntities>> {
    override suspend fun emit(result: ApiResult<UserNotificationSettingEntities>) {
        when (result) {
            is ApiResult.Error -> {
                // The toast uses the exception's message when it converts to a base exception that
                // has one; otherwise it uses the localized disconnect_interval text. The screen
                // state is left unchanged.
                viewModel.setToastEffect {
                    (result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval"))
                }
            }

            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                val notificationSetting = result.data.toUiModel()
                viewModel.reducePushEtiquetteTime(notificationSetting.restriction)
            }
        }
    }
}
