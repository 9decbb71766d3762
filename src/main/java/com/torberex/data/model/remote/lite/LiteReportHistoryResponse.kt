/*
 * Holds one decoded report history record, mapping JSON keys report_id, report_cnt and report_msg
 * onto id, count and message.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class LiteReportHistoryResponse(
    @SerialName("report_id")
    val id: Long,
    @SerialName("report_cnt")
    val count: Int,
    @SerialName("report_msg")
    val message: String
) : DataModel
