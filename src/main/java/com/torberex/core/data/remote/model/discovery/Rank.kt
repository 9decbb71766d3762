/*
 * Holds one ranking entry from JSON: a user's rank and points over a period whose start and end
 * stay raw strings.
 */
package com.torberex.core.data.remote.model.discovery

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("rank")
    val rank: Long,
    @SerializedName("rank_point")
    val rankPoint: Int,
    @SerializedName("duration_start")
    val durationStart: String,
    @SerializedName("duration_end")
    val durationEnd: String,
    @SerializedName("user")
    val user: SimpleUser
)
