/*
 * Serializable JSON model of an event with its id, language id and status left as a raw string.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OriginEvent(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("status")
    val status: String
) : Serializable
