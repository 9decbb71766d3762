/*
 * Gson-mapped common notification flags, kept as the raw JSON strings and read through Boolean
 * properties.
 */
package com.torberex.core.data.remote.model.notification

import com.google.gson.annotations.SerializedName

data class CommonNotificationSetting(
    @SerializedName("email")
    val enableEventEmail: String,
    @SerializedName("allow_push")
    val enableEventPush: String,
) {
    /**
     * Case-insensitive, so "y" or "Y" means enabled and any other value means disabled.
     */
    val isEventEmailEnabled: Boolean
        get() = enableEventEmail.equals("Y", true)
    val isEventPushEnabled: Boolean
        get() = enableEventPush.equals("Y", true)
}
