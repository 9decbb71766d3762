/*
 * Lets Gson map the user_badge_list JSON array onto a Kotlin list.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class BadgeList(
    @SerializedName("user_badge_list")
    val badges: List<Badge>
)
