/*
 * Holds one decoded response: text, optional romanization, source and destination language info,
 * and a list of MtResultResponse entries.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only content_romanized may be missing from the input; it then defaults to null.
 */
@Serializable
data class OtherMtResultsResponse(
    @SerialName("content")
    val content: String,
    @SerialName("content_romanized")
    val contentRomanize: String? = null,
    @SerialName("src_lang")
    val srcLangInfo: OtherMtLangInfoResponse,
    @SerialName("dst_lang")
    val dstLangInfo: OtherMtLangInfoResponse,
    @SerialName("mt_list")
    val mtList: List<MtResultResponse>,
) : DataModel
