/*
 * Gson wrapper that unpacks the user_badge_list JSON array into Badge objects.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class BadgeList(
    @SerializedName("user_badge_list") val badges: List<Badge>
)
