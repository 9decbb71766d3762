/*
 * Gson-mapped description of a single badge, giving its type, level and name together with a
 * numeric amount and rate.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("badge_meta_id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("level") val level: String,
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("rate") val rate: Float
)
