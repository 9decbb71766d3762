/*
 * Gson holder for the report_reason_list array of report reason responses.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeReportReasonsWrapper(
    @SerializedName("report_reason_list")
    val list: List<ReportReasonResponse>
)
