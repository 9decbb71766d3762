/*
 * Serializable JSON model of an origin item with its content, points and rerecord status.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Origin(
    @SerializedName("origin_id")
    val originId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("rerecord_status")
    val rerecordStatus: String,
    @SerializedName("points")
    val points: Int
) : Serializable {

    /**
     * True only for the exact string "Y"; "y", "N" or any other value gives false.
     */
    val isRerecord: Boolean
        get() = rerecordStatus == "Y"
}
