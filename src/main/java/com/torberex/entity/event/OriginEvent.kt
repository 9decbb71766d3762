/*
 * Gson-mapped, Serializable link of an event id to a language id and a status string.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OriginEvent(
        @SerializedName("event_id") val eventId: Int,
        @SerializedName("lang_id") val langId: Int,
        @SerializedName("status") val status: String
): Serializable {
}
