/*
 * Twitter account attached to a ranker: numeric id, name and profile image URL, read from
 * twitter-prefixed JSON keys.
 */
package com.torberex.app.data.remote.model.store

import com.google.gson.annotations.SerializedName

data class TwitterResponse(
    @SerializedName("twitter_id")
    val id: Long,
    @SerializedName("twitter_name")
    val name: String,
    @SerializedName("profile_image_url")
    val profileUrl: String
)
