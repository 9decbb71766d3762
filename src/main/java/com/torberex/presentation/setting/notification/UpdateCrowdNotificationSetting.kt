/*
 * Sends the crowd toggle through crowdUseCase and routes the outcome to handleResult, using a
 * CrowdNotificationSettingComplete bound to this view model as the completion callback.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateCrowdNotificationSettingUseCase.CrowdNotificationSettingParams

internal suspend fun NotificationSettingsViewModel.updateCrowdNotificationSetting(
    checked: Boolean
) = crowdUseCase.execute(
    CrowdNotificationSettingParams(
        checked
    )
).handleResult(
    onComplete = CrowdNotificationSettingComplete(this)
)
