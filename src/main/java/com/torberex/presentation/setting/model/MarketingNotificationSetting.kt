/*
 * Holds the user's marketing event, push and personal-info consent flags.
 */
package com.torberex.presentation.setting.model

data class MarketingNotificationSetting(
    val enableEvent: Boolean,
    val enablePush: Boolean,
    val allowPersonalInfo: Boolean
)
