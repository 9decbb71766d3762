/*
 * Serializable speech-to-text request body describing audio format, sample rate, channel, user,
 * token and language, and carrying the speech contents as a String.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renamed properties serialize under their SerialName keys, so sampleRate is written as rate and
 * contents as speech.
 */
@Serializable
data class BaiduSTTPayload(
    val format: String,
    @SerialName("rate")
    val sampleRate: Int,
    val channel: Int,
    @SerialName("cuid")
    val userName: String,
    val token: String,
    @SerialName("lan")
    val languageCode: String,
    @SerialName("len")
    val size: Long,

    @SerialName("speech")
    val contents: String
)
