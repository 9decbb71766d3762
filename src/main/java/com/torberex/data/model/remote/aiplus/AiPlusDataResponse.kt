/*
 * Serializable reply holding an id, the content, the request info and an optional end flag.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusDataResponse(
    val id: String,
    val content: String,
    val end: Boolean? = null,
    @SerialName("req_info") val reqInfo: AiPlusReqInfoResponse,
) : DataModel
