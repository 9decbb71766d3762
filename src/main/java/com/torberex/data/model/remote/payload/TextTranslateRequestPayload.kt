/*
 * Carries one text translation request, with each Kotlin property mapped to a snake_case JSON key
 * through SerialName.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so callers must pass them, and kotlinx.serialization
 * encodes a null as JSON null unless the Json instance turns explicitNulls off.
 */
@Serializable
data class TextTranslateRequestPayload(
    @SerialName("content_type")
    val requestType: String,
    @SerialName("content")
    val content: String,
    @SerialName("src_lang_id")
    val fromLanguageId: Int,
    @SerialName("dst_lang_id")
    val toLanguageId: Int,
    @SerialName("field_id")
    val relatedFieldId: Int?,
    @SerialName("points")
    val point: Int,
    @SerialName("free_req")
    val isFreeRequest: String,
    @SerialName("free_type")
    val freeType: String?,
    @SerialName("secret")
    val isSecretRequest: String,
    @SerialName("memo")
    val memo: String?,
)
