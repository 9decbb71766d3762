/*
 * Holds one machine-translation result decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to camelCase properties.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mtType has no default, so decoding fails when its key is absent; other missing keys fall back,
 * with id and reqId becoming -1.
 */
@Serializable
data class MachineTranslateResultResponse(
    val id: Long = -1L,
    @SerialName("req_id")
    val reqId: Long = -1L,
    @SerialName("mt_type")
    val mtType: String,
    @SerialName("mt_content")
    val mtContent: String = "",
    @SerialName("like_count")
    val likeCount: Int = 0,
    @SerialName("did_user_like")
    val didUserLike: Boolean = false,
    @SerialName("is_translated")
    val isTranslated: Boolean = false,
    @SerialName("mt_color_light")
    val mtColorLight: String = "",
    @SerialName("mt_color_dark")
    val mtColorDark: String = ""
) : DataModel
