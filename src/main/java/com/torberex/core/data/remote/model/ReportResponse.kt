/*
 * Report outcome: the new report count, the blinded flag as raw text, and a message key.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @SerializedName("report_count")
    val reportCount: Int,
    @SerializedName("blinded")
    val blinded: String,
    @SerializedName("blind_msg")
    val blindMsgKey: String
)
