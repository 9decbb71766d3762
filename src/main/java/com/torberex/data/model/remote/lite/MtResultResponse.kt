/*
 * Holds one decoded result entry, mapping its snake_case JSON keys onto properties through
 * @SerialName.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only mt_content_romanized may be absent or null; any other missing key makes decoding throw,
 * since those properties have no defaults.
 */
@Serializable
data class MtResultResponse(
    @SerialName("mt_type")
    val mtType: String,
    @SerialName("mt_content")
    val mtContent: String,
    @SerialName("mt_content_romanized")
    val mtContentRomanize: String? = null,
    @SerialName("mt_color_light")
    val mtColorLight: String,
    @SerialName("mt_color_dark")
    val mtColorDark: String
): DataModel
