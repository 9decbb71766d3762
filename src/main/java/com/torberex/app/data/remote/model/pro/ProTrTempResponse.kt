/*
 * Serializable Gson model pairing a request id with a progress value.
 */
package com.torberex.app.data.remote.model.pro

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProTrTempResponse(
    @SerializedName("dt_req_id")
    val dtReqId: Long,
    @SerializedName("progress")
    val progress: Int = 10
): Serializable
