/*
 * Maps snake_case JSON language settings onto Kotlin properties through kotlinx.serialization.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class UserLanguageResponse(
    @SerialName("native_language") val nativeLanguage: LanguageResponse,
    @SerialName("changeable_cnt") val changeableCount: Int,
    @SerialName("valid_languages") val validLanguages: List<UsingLanguageResponse>,
    @SerialName("invalid_languages") val invalidLanguages: List<UsingLanguageResponse>
) : DataModel
