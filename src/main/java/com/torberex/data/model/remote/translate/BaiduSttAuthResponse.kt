package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The speech service's token answer. access_token and expires_in must be present; the other keys
 * default to empty.
 */
@Serializable
data class BaiduSttAuthResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("refresh_token") val refreshToken: String = "",
    val scope: String = "",
    @SerialName("session_key") val sessionKey: String = "",
    @SerialName("session_secret") val sessionSecret: String = "",
) : DataModel
