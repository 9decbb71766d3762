/*
 * Request body for text translation; kotlinx.serialization writes fromLangId and toLangId under
 * the keys src_lang_id and dst_lang_id.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * withRoman is a String, so it is sent as JSON text, not a boolean.
 */
@Serializable
data class TextTranslationPayload(
    @SerialName("src_lang_id")
    val fromLangId: Int,
    @SerialName("dst_lang_id")
    val toLangId: Int,
    val content: String,
    @SerialName("with_roman")
    val withRoman: String,
    val size: Int,
)
