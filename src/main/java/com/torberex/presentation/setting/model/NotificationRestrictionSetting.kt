/*
 * Holds the etiquette toggle, its start and end strings, and the daily notification cap.
 */
package com.torberex.presentation.setting.model

data class NotificationRestrictionSetting(
    val enableEtiquette: Boolean,
    val start: String,
    val end: String,
    val dailyMaxCount: DailyNotificationLimit
)
