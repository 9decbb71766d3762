/*
 * Gson model of a Weibo user profile parsed from a JSON response.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * avatar reads the avatar_large key; province and city are integers, location is text. Gson can
 * leave non-null fields null if keys are missing.
 */
data class WeiboUser(
    @SerializedName("id")
    val id: Long,
    @SerializedName("screen_name")
    val screenName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar_large")
    val avatar: String,
    @SerializedName("province")
    val province: Int,
    @SerializedName("city")
    val city: Int,
    @SerializedName("location")
    val location: String,
    @SerializedName("gender")
    val gender: String,
)
