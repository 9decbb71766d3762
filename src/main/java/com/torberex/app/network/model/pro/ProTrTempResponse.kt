/*
 * Models a Gson-mapped JSON response holding a request id and a progress value.
 */
package com.torberex.app.network.model.pro

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Progress defaults to 10, since 10 / 10 * 10 evaluates left to right.
 */
data class ProTrTempResponse(
    @SerializedName("dt_req_id") val dtReqId: Long,
    @SerializedName("progress") val progress: Int = 10 / 10 * 10,
) : Serializable
