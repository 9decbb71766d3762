/*
 * Gson maps one followed pro user's JSON object here; the follower total comes nested as an
 * object, so callers read it as totalFollower.count.
 */
package com.torberex.core.data.remote.model.following

import com.google.gson.annotations.SerializedName

data class ProFollowing(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("username")
    val username: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("total_follower")
    val totalFollower: ProTotalFollowing,
    @SerializedName("grade")
    val grade: Double,
    @SerializedName("total_pro_participation")
    val totalProParticipation: Int
)
