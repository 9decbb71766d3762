/*
 * Holds a decoded text translation with its request id, source text, translated text and key.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The romanized fields default to null when they are absent from the JSON, but key has no default,
 * so it must be present.
 */
@Serializable
data class TextTranslationResponse(
    @SerialName("req_id") val requestId: Long,
    @SerialName("content") val contentFrom: String,
    @SerialName("tr_content") val contentTo: String,
    @SerialName("content_romanized") val contentRomanize: String? = null,
    @SerialName("tr_content_romanized") val trRomanize: String? = null,
    @SerialName("key") val key: String
): DataModel
