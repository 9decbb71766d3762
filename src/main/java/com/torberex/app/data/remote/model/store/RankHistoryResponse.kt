/*
 * One ranking period: start and end dates kept as raw strings, plus the users ranked in that span.
 */
package com.torberex.app.data.remote.model.store

import com.google.gson.annotations.SerializedName

data class RankHistoryResponse(
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("users")
    val rankers: List<RankerResponse>
)
