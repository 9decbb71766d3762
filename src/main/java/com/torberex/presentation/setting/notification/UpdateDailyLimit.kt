/*
 * Turns a selected list position into a daily notification limit, sends it through
 * dailyLimitUseCase, and uses DailyLimitUpdateComplete as the completion callback.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.usecase.user.UpdateDailyNotificationLimitUseCase.DailyNotificationLimitParams

internal suspend fun NotificationSettingsViewModel.updateDailyLimit(
    position: Int
) = dailyLimitUseCase.execute(
    DailyNotificationLimitParams(
        DailyNotificationLimit.values()[position]
    )
).handleResult(
    onComplete = DailyLimitUpdateComplete(this)
)
