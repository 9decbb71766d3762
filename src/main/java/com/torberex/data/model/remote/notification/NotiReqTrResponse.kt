/*
 * Holds a notification payload decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON omits content_url it becomes null, and if it omits long_req_id it becomes -1; every
 * other key must be present.
 */
@Serializable
data class NotiReqTrResponse(
    @SerialName("req_id") val requestId: Long,
    val user: SimpleUserResponse,
    val points: Int,
    @SerialName("points_desc") val pointsDesc: String,
    @SerialName("content_type") val contentType: String,
    @SerialName("content_url") val contentUrl: String? = null,
    val content: String,
    @SerialName("long_req_id") val longRequestId: Long = -1L
)
