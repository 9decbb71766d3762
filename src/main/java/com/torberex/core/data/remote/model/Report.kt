/*
 * Server report entry holding its id, how many reports it has, and its message.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("report_id")
    val id: Long,
    @SerializedName("report_cnt")
    val count: Int,
    @SerializedName("report_msg")
    val message: String,
)
