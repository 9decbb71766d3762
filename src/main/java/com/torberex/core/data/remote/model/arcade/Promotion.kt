/*
 * Promotion record that Gson fills from JSON. The promotion_ prefix is dropped in the Kotlin
 * names, and the dates and status stay raw strings for callers to parse.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("promotion_id") val id: Long,
    @SerializedName("promotion_name") val name: String,
    @SerializedName("promotion_title") val title: String,
    @SerializedName("promotion_type") val type: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("status") val status: String
)
