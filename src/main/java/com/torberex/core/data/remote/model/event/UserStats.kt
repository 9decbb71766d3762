/*
 * Groups a user's points with participation and rerecord details, each decoded by Gson from the
 * nested JSON object.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserStats(
    @SerializedName("points") val points: Int,
    @SerializedName("count") val participateInfo: ParticipateInfo,
    @SerializedName("rerecord_info") val rerecordInfo: RerecordInfo
) : Serializable
