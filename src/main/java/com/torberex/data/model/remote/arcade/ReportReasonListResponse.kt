/*
 * Wraps the report reason array found under the report_reason_list JSON key so
 * kotlinx.serialization can decode it.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportReasonListResponse(
    @SerialName("report_reason_list") val list: List<ReportReasonResponse>
) : DataModel
