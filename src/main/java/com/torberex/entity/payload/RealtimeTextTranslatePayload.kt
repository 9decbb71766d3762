/*
 * Asks to translate content from one language id to another, sent as src_lang_id and dst_lang_id;
 * size defaults to 21 when omitted.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class RealtimeTextTranslatePayload(
    @SerializedName("src_lang_id")
    val fromLangId: Int,
    @SerializedName("dst_lang_id")
    val toLangId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("size")
    val size: Int = 21
)
