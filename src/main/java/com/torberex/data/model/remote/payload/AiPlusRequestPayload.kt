/*
 * Request body of two language ids, input text and an optional category, which
 * kotlinx.serialization writes under snake_case keys, with input sent as origin.
 */
package com.torberex.data.model.remote.payload

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isStream is a String rather than a Boolean.
 */
@Serializable
data class AiPlusRequestPayload(
    @SerialName("src_lang_id")
    val srcLangId: Int,
    @SerialName("dst_lang_id")
    val dstLangId: Int,
    @SerialName("origin")
    val input: String,
    @SerialName("main_cat_ls_key")
    val category: String? = null,
    @SerialName("stream")
    val isStream: String
) : DataModel
