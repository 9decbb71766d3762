/*
 * Decodes one translation request's JSON into a data class holding the requesting user, points,
 * content and its translate results.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.remote.archive.SimpleUserResponse
import com.torberex.data.model.remote.lite.LiteTranslateResultResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only content_url and long_req_id may be absent, decoding as null and -1; any other missing key
 * makes decoding fail.
 */
@Serializable
data class NotiTranslationRequestDetailResponse(
    @SerialName("req_id")
    val requestId: Long,
    @SerialName("user")
    val user: SimpleUserResponse,
    @SerialName("points")
    val points: Int,
    @SerialName("content_type")
    val contentType: String,
    @SerialName("content_url")
    val contentUrl: String? = null,
    @SerialName("content")
    val content: String,
    @SerialName("long_req_id")
    val longRequestId: Long = -1,
    @SerialName("res")
    val translations: List<LiteTranslateResultResponse>,
)
