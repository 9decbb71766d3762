/*
 * Bundles text with source and target language ids and writes them under Gson snake_case keys; a
 * caller may override the romanization flag and size.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class RealtimeTextTranslatePayload(
    @SerializedName("src_lang_id")
    val fromLangId: Int,
    @SerializedName("dst_lang_id")
    val toLangId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("with_roman")
    val withRoman: String = "Y",
    @SerializedName("size")
    val size: Int = 21
)
