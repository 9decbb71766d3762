/*
 * Source and target language ids plus content, keyed for JSON by Gson.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * contentType defaults to "T" unless the caller passes another value.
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
