/*
 * Serializable user metadata for a voice event: language id, gender, age and region.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing country_region_id decodes as -1; whether -1 is written when encoding depends on the
 * Json encodeDefaults setting.
 */
@Serializable
data class VoiceEventUserMetaPayload(
    @SerialName("lang_id")
    val langId: Int,
    @SerialName("gender")
    val gender: String,
    @SerialName("age")
    val age: Int,
    @SerialName("country_region_id")
    val countryRegionId: Int = -1
)
