package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.util.asResult
import com.torberex.presentation.setting.model.DailyNotificationLimit

/**
 * Sends the daily limit at [position]; an out-of-range position falls back to [DailyNotificationLimit.Limitless].
 */
internal suspend fun NotificationSettingsViewModel.updateDailyLimitAt(position: Int) {
    // Position indexes the entries in declaration order. For example, both -1 and entries.size
    // yield Limitless.
    val limit = DailyNotificationLimit.entries.getOrElse(position) { DailyNotificationLimit.Limitless }
    updateDailyNotificationLimitUseCase(limit.value.toInt())
        .asResult()
        .collect(DailyLimitCollector(this))
}
