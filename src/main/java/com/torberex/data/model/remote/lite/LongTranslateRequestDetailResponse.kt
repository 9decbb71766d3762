/*
 * Decodes request detail JSON, mapping "long_req_id", "src_lang" and "dst_lang" to renamed
 * properties and each entry of "blocks" to a LongTranslateBlockResponse.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LongTranslateRequestDetailResponse(
    @SerialName("long_req_id") val id: Long,
    @SerialName("src_lang") val fromLanguage: LanguageResponse,
    @SerialName("dst_lang") val toLanguage: LanguageResponse,
    val blocks: List<LongTranslateBlockResponse>
) : DataModel
