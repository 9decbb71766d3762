/*
 * Maps a user record from JSON: an id, a username, a photo URL and four integer counts, with
 * snake_case keys renamed to camelCase properties.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null in Kotlin, but Gson leaves a missing Int at zero and a missing String at
 * null.
 */
data class MeResponse(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("username")
    val userName: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("passed")
    val passed: Int
)
