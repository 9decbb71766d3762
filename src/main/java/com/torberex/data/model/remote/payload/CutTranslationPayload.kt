/*
 * Request body pairing a language id with translated text, each field written under its SerialName
 * JSON key.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CutTranslationPayload(
    @SerialName("lang_id")
    val langId: Int,
    @SerialName("tr_content")
    val content: String,
    @SerialName("validate_similarity")
    val validateSimilarity: String
)
