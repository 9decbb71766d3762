/*
 * Decodes one origin record from JSON, mapping snake_case keys onto the Kotlin properties.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: -1 for the numbers and an empty string for the text fields.
 */
@Serializable
data class OriginInfoResponse(
    @SerialName("origin_id")
    val originId: Int = -1,
    @SerialName("content")
    val content: String = "",
    @SerialName("rerecord_status")
    val rerecordStatus: String = "",
    @SerialName("points")
    val points: Int = -1
) : DataModel
