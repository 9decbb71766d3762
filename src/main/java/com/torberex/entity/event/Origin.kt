/*
 * Gson-mapped, Serializable origin item with content, points and a rerecord flag.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Origin(
    @SerializedName("origin_id") val originId: Int,
    @SerializedName("content") val content: String,
    @SerializedName("rerecord_status") val rerecordStatus: String,
    @SerializedName("points") val points: Int
): Serializable {
    /**
     * Only an exact "Y" counts as a rerecord.
     */
    val isRerecord get() = rerecordStatus == "Y"
}
