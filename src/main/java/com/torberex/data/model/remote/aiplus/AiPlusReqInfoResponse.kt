/*
 * Describes one request-info payload decoded with kotlinx.serialization, mapping its snake_case
 * JSON keys onto the properties below.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dst_lang_id has no default, so decoding fails when it is absent; any other missing key
 * becomes null.
 */
@Serializable
data class AiPlusReqInfoResponse(
    @SerialName("src_lang_id")
    val srcLangId: Int? = null,
    @SerialName("dst_lang_id")
    val dstLangId: Int,
    val origin: String? = null,
    @SerialName("main_cat_ls_key")
    val category: String? = null,
    @SerialName("request_id")
    val reqId: String? = null
): DataModel
