/*
 * Serializable wire model for a voice event, where SerialName binds snake_case JSON keys such as
 * event_id to the properties.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceEventResponse(
    @SerialName("event_id") val eventId: Long,
    @SerialName("lang_id") val langId: Int,
    @SerialName("is_joined") var isJoined: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String?,
    @SerialName("start_at") val startAt: String,
    @SerialName("end_at") val endAt: String,
    val status: String,
    val notice: String?,
    val title: String
): DataModel
