/*
 * Returns a report count, a blinded flag held as a String, and the key of a blind message.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class ReportResponse(

        @field:SerializedName("report_count")
        val reportCount: Int,

        @field:SerializedName("blinded")
        val blinded: String,

        @field:SerializedName("blind_msg")
        val blindMsgKey: String
)
