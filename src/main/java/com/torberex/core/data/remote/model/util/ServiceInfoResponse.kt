/*
 * Groups one service-info reply: timestamps, translate and proofread limits that share
 * CountInfoResponse, and app version info, each nested object parsed by Gson.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class ServiceInfoResponse(
    @SerializedName("timestamp")
    val timeStamp: TimeStampResponse,
    @SerializedName("req_tr")
    val translateCountInfo: CountInfoResponse,
    @SerializedName("req_pf")
    val proofreadCountInfo: CountInfoResponse,
    @SerializedName("app_version")
    val versionInfo: VersionInfoResponse
)
