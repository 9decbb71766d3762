/*
 * Describes one promotion read by Gson from JSON: id, name, title, type and status, with start and
 * end dates left as unparsed strings.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("promotion_id")
    val id: Long,
    @SerializedName("promotion_name")
    val name: String,
    @SerializedName("promotion_title")
    val title: String,
    @SerializedName("promotion_type")
    val type: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("status")
    val status: String
)
