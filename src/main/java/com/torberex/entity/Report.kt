/*
 * Holds a report's id, its count and its message, mapped from report_id, report_cnt and
 * report_msg.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class Report(

        @field:SerializedName("report_id")
        val id: Long,

        @field:SerializedName("report_cnt")
        val count: Int,

        @field:SerializedName("report_msg")
        val message: String
)
