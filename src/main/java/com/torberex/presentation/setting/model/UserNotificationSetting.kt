/*
 * Groups the crowd, restriction, pro and marketing settings into one UI state.
 */
package com.torberex.presentation.setting.model

data class UserNotificationSetting(
    val crowd: CrowdNotificationSetting,
    val restriction: NotificationRestrictionSetting,
    val pro: ProNotificationSetting,
    val marketing: MarketingNotificationSetting
)
