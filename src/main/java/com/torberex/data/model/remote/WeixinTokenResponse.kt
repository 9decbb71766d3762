package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Weixin's OAuth token answer; only the open id and the access token are read. Missing keys decode
 * as empty strings.
 */
@Serializable
data class WeixinTokenResponse(
    val openid: String = "",
    @SerialName("access_token")
    val accessToken: String = ""
) : DataModel
