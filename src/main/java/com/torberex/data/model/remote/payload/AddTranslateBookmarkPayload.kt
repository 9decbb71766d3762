/*
 * Carries a saved translation as a request body, serialized with kotlinx.serialization.
 */
package com.torberex.data.model.remote.payload

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only key has a default (null), so callers may leave it out; the other four fields must be given
 * and map to snake_case keys where annotated.
 */
@Serializable
data class AddTranslateBookmarkPayload(
    val key: String? = null,
    val content: String,
    @SerialName("tr_content") val translation: String,
    @SerialName("src_lang_id") val fromLanguageId: Int,
    @SerialName("dst_lang_id") val toLanguageId: Int
): DataModel
