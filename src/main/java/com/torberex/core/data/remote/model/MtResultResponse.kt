/*
 * Gson model for an mt result, with a type and optional plain and romanized content.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only the content fields are nullable. The light and dark colors stay unparsed strings.
 */
data class MtResultResponse(
    @SerializedName("mt_type")
    val mtType: String,
    @SerializedName("mt_content")
    val mtContent: String?,
    @SerializedName("mt_content_romanized")
    val mtContentRomanized: String?,
    @SerializedName("mt_color_light")
    val mtColorLight: String,
    @SerializedName("mt_color_dark")
    val mtColorDark: String,
)
