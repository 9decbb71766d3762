/*
 * Holds the SMS toggle and phone number for pro notifications.
 */
package com.torberex.presentation.setting.model

data class ProNotificationSetting(
    val enableSMS: Boolean,
    val phoneNumber: String,
)
