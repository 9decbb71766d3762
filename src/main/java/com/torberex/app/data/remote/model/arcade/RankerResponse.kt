/*
 * Holds one row of the rankers list in ScoreBoardResponse, filled by Gson from JSON.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * JSON username maps to userName, and all five fields are declared non-null.
 */
data class RankerResponse (
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("username")
    val userName: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("ranking")
    val ranking: Int
)
