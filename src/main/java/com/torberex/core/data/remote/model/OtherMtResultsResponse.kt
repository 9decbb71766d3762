/*
 * Gson payload for a translated text: the content, an optional romanization, the source and
 * destination languages, and one entry per MT result.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class OtherMtResultsResponse(
    @SerializedName("content")
    val content: String,
    @SerializedName("content_romanized")
    val contentRomanize: String?,
    @SerializedName("src_lang")
    val srcLangInfo: OtherMtLangInfoResponse,
    @SerializedName("dst_lang")
    val dstLangInfo: OtherMtLangInfoResponse,
    @SerializedName("mt_list")
    val mtList: List<MtResultResponse>
)
