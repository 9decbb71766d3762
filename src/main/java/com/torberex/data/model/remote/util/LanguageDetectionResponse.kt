/*
 * Holds a language-detection result decoded from JSON, renaming its snake_case keys to readable
 * property names.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a payload missing any of these keys fails decoding.
 */
@Serializable
data class LanguageDetectionResponse(
    @SerialName("lang_code")
    val code: String,
    @SerialName("lang_id")
    val id: Int,
    @SerialName("lang_org")
    val origin: String,
    @SerialName("language")
    val name: String,
    @SerialName("rating")
    val confidence: Double,
) : DataModel
