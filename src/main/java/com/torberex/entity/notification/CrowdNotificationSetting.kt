package com.torberex.entity.notification

import com.google.gson.annotations.SerializedName

data class CrowdNotificationSetting(
    @SerializedName("request") val request: CrowdRequestSetting,
    @SerializedName("day_allow_time") val dayAllowTime: String,
    @SerializedName("day_limit") val dayLimit: Long,
    @SerializedName("sns") val enableSNS: String
) {

    /**
     * Ignores case; the full-day allow window "0024" means disturb mode is off.
     */
    val isDisturbModeEnabled
        get() =
            !dayAllowTime.equals(
                DEFAULT_NOT_USE_DISTURB_TIME, true
            )

    // dayAllowTime holds start and end hour ("HHhh"); the disturb window runs from the end hour to the start hour
    val disturbTime get() = String.format("%s:00 ~ %s:00", dayAllowTime.substring(2), dayAllowTime.substring(0, 2))

    val isSNSEnabled get() = enableSNS.equals("Y", true)

    companion object {
        const val DEFAULT_NOT_USE_DISTURB_TIME = "0024"
        // Allows 08 to 22, so disturbTime shows "22:00 ~ 08:00"; a value under two characters
        // makes substring throw.
        const val DEFAULT_USE_DISTURB_TIME = "0822"
    }
}
