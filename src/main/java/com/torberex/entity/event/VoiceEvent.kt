/*
 * Gson-mapped voice event listing with title, dates, status and whether the user joined; two
 * derived flags read the status strings.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoiceEvent(
        @SerializedName("event_id") val event_id: Long,
        @SerializedName("lang_id") val lang_id: Int,
        @SerializedName("is_joined") var is_joined: String,
        @SerializedName("thumbnail_url") val thumbnail_url: String?,
        @SerializedName("start_at") val startAt: String,
        @SerializedName("end_at") val endAt: String,
        @SerializedName("status") val status: String,
        @SerializedName("notice") val notice: String?,
        @SerializedName("title") val title: String

): Serializable {
    /**
     * Status "Y" always enables; "P" enables only once joined; any other status disables.
     */
    val isEnableStatus get() = status == "Y" || (status == "P" && isJoin)
    val isJoin get() = is_joined == "Y"

    companion object {
        const val CODE = "EV"
    }
}
