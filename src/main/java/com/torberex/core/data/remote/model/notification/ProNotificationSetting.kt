/*
 * Gson-mapped SMS flag and phone number, where isSMSEnabled treats "Y" in any case as on.
 */
package com.torberex.core.data.remote.model.notification

import com.google.gson.annotations.SerializedName

data class ProNotificationSetting(
    @SerializedName("sms")
    val enableSMS: String,
    @SerializedName("tel")
    val tel: String
) {
    val isSMSEnabled: Boolean
        get() = enableSMS.equals("Y", true)
}
