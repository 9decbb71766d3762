/*
 * Gson-mapped response grouping timestamps, separate translate and proofread memo limits, and app
 * version status, each parsed by its own class.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class ServiceInfo(
    @SerializedName("timestamp")
    val timeStamp: TimeStamp,
    @SerializedName("req_tr")
    val translateCountInfo: CountInfo,
    @SerializedName("req_pf")
    val proofreadCountInfo: CountInfo,
    @SerializedName("app_version")
    val versionInfo: VersionInfo
)
