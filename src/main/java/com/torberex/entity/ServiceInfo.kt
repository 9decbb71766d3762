/*
 * Holds a Gson-mapped service status payload: timestamps, translate and proofread request counts,
 * and app version information.
 */
package com.torberex.entity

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
