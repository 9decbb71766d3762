package com.torberex.core.data.remote.model.notification

import com.google.gson.annotations.SerializedName

data class CrowdNotificationSetting(
    @SerializedName("request")
    val request: CrowdRequestSetting,
    @SerializedName("day_allow_time")
    val dayAllowTime: String,
    @SerializedName("day_limit")
    val dayLimit: Long,
    @SerializedName("sns")
    val enableSNS: String
) {
    /**
     * "0024" allows every hour, so only a different window turns disturb mode on.
     */
    val isDisturbModeEnabled: Boolean
        get() = !dayAllowTime.equals(DEFAULT_NOT_USE_DISTURB_TIME, true)

    val isSNSEnabled: Boolean
        get() = enableSNS.equals("Y", true)

    // dayAllowTime holds the allowed start and end hours as two digits each;
    // the disturb window runs from the end hour to the start hour.
    val disturbTime: String
        get() = "${dayAllowTime.substring(2)}:00 ~ ${dayAllowTime.substring(0, 2)}:00"

    companion object {
        /**
         * Allows hours 00 to 24; disturbTime would read "24:00 ~ 00:00".
         */
        const val DEFAULT_NOT_USE_DISTURB_TIME = "0024"
        /**
         * Gives disturbTime "22:00 ~ 08:00".
         */
        const val DEFAULT_USE_DISTURB_TIME = "0822"
    }
}
