/*
 * Describes one event decoded by Gson, with flag strings compared against "Y" and "P" to derive
 * joined and enabled states.
 */
package com.torberex.core.data.remote.model.event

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
) : Serializable {

    /**
     * Enabled for status "Y", or for "P" only once joined; for example, status "P" with is_joined
     * "N" gives false.
     */
    fun isEnableStatus() = status == "Y" || (status == "P" && isJoin())

    fun isJoin() = is_joined == "Y"

    companion object {
        const val CODE = "EV"
    }
}
