/*
 * Wraps the JSON array under report_reason_list as a Kotlin list of ReportReason.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeReportReasons(
    @SerializedName("report_reason_list")
    val list: List<ReportReason>
)
