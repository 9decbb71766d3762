/*
 * Serializable event response body that maps the JSON keys event_id, lang_id and status onto
 * camelCase properties.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventInfoResponse(
    @SerialName("event_id") val eventId: Long,
    @SerialName("lang_id") val langId: Int,
    @SerialName("status") val status: String
) : DataModel
