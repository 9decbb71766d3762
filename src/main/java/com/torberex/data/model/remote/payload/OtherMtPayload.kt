/*
 * Serializable request body carrying text content, numeric source and destination language ids,
 * and option strings, each written under its snake_case JSON key.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last two fields default to null, so decoding JSON that lacks those keys still succeeds.
 */
@Serializable
data class OtherMtPayload(
    val content: String,

    @SerialName("src_lang_id")
    val srcLangId: Int,

    @SerialName("dst_lang_id")
    val dstLangId: Int,

    @SerialName("req_mt_list")
    val reqMtList: String,

    @SerialName("with_roman")
    val withRoman: String,

    @SerialName("search_on_ai_plus_result")
    val isAiplusAvailable: String? = null,

    @SerialName("main_cat_ls_key")
    val aiplusTone: String? = null
)
