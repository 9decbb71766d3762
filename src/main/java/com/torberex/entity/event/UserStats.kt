/*
 * Gson-mapped user summary: points, participation counts read from the "count" key, and rerecord
 * counts.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserStats(
    @SerializedName("points") val points: Int,
    @SerializedName("count") val participateInfo: ParticipateInfo,
    @SerializedName("rerecord_info") val rerecordInfo: RerecordInfo
): Serializable
