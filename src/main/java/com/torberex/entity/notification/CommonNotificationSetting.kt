/*
 * Common notification flags that Gson reads as strings, exposed as booleans through
 * case-insensitive "Y" checks.
 */
package com.torberex.entity.notification

import com.google.gson.annotations.SerializedName

data class CommonNotificationSetting(
    @SerializedName("email") val enableEventEmail: String,
    @SerializedName("allow_push") val enableEventPush: String
) {

    /**
     * "y" also counts as enabled, and any other value disables.
     */
    val isEventEmailEnabled get() = enableEventEmail.equals("Y", true)

    val isEventPushEnabled get() = enableEventPush.equals("Y", true)
}
