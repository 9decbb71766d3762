package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * Weixin's user profile answer. Every field may be absent and then stays null; sex is the number
 * Weixin sends.
 */
@Serializable
data class WeixinResponse(
    val unionid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val sex: Int? = null,
    val province: String? = null,
    val city: String? = null,
    val country: String? = null
) : DataModel
