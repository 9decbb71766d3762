/*
 * Serializable settings giving encoding, language code and sample rate.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names: languageCode is written as language_code and
 * sampleRate as sampleRateHertz.
 */
@Serializable
data class GoogleSTTConfig(
    val encoding: String,
    @SerialName("language_code")
    val languageCode: String,
    @SerialName("sampleRateHertz")
    val sampleRate: Int
)
