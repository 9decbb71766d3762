/*
 * Decodes a user record from JSON, mapping the screen_name and avatar_large keys onto properties.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails on any missing key.
 */
@Serializable
data class WeiboUserResponse(
    val id: Long,
    @SerialName("screen_name")
    val screenName: String,
    val name: String,
    @SerialName("avatar_large")
    val avatar: String,
    val province: Int,
    val city: Int,
    val location: String,
    val gender: String
): DataModel
