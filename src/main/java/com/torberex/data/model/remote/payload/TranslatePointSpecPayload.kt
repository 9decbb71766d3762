/*
 * Request body holding content, a content_type string and two language ids, serialized as
 * src_lang_id and lang_id.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslatePointSpecPayload(
    @SerialName("src_lang_id")
    val fromLangId: Int,
    @SerialName("lang_id")
    val langId: Int,
    val content: String,
    @SerialName("content_type")
    val contentType: String,
)
