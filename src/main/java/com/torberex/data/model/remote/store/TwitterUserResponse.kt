/*
 * Holds a deserialized Twitter user with a numeric id, a name and a profile image URL, each read
 * from a prefixed snake_case JSON key.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwitterUserResponse(
    @SerialName("twitter_id")
    val id: Long,
    @SerialName("twitter_name")
    val name: String,
    @SerialName("profile_image_url")
    val profileUrl: String,
) : DataModel
