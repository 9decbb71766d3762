/*
 * Groups the crowd, pro and common notification settings, which Gson reads from the JSON keys of
 * the same names.
 */
package com.torberex.entity.notification

import com.google.gson.annotations.SerializedName

data class UserNotificationSetting(
    @SerializedName("crowd") val crowd: CrowdNotificationSetting,
    @SerializedName("pro") val pro: ProNotificationSetting,
    @SerializedName("common") val common: CommonNotificationSetting
)
