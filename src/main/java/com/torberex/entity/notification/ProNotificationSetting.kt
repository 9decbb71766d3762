/*
 * Pro notification settings read by Gson: an SMS flag string and a phone number.
 */
package com.torberex.entity.notification

import com.google.gson.annotations.SerializedName

data class ProNotificationSetting(
    @SerializedName("sms") val enableSMS: String,
    @SerializedName("tel") val tel: String
) {

    val isSMSEnabled: Boolean
        get() {
            // Only "Y" or "y" turns SMS on.
            return enableSMS.equals("Y", true)
        }
}
