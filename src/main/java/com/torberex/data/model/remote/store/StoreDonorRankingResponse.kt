/*
 * Serializable JSON model of one ranking period: its start and end date strings and the ranked
 * entries under the users key.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreDonorRankingResponse(
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("users") val rankers: List<StoreDonorResponse>
) : DataModel
