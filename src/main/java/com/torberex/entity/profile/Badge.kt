/*
 * Holds one badge record read by Gson, with the badge_meta_id key mapped onto id and other keys
 * kept by name.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("badge_meta_id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("level") val level: String,
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("rate") val rate: Float
)
