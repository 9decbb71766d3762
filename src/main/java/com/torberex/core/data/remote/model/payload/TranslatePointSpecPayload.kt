/*
 * Gson request body pairing source and target language ids with text content.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

/**
 * Callers that omit contentType send the fixed default "T".
 */
data class TranslatePointSpecPayload(
    @SerializedName("src_lang_id")
    val fromLangId: Int,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("content_type")
    val contentType: String = "T"
)
