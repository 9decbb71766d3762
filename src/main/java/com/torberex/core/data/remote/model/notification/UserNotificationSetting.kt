/*
 * Gson-mapped root of a user's notification settings, nesting the crowd, pro and common groups
 * under their JSON keys.
 */
package com.torberex.core.data.remote.model.notification

import com.google.gson.annotations.SerializedName

data class UserNotificationSetting(
    @SerializedName("crowd")
    val crowd: CrowdNotificationSetting,
    @SerializedName("pro")
    val pro: ProNotificationSetting,
    @SerializedName("common")
    val common: CommonNotificationSetting
)
