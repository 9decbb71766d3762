/*
 * Models the decoded statistics payload as separate translation and proofreading lists.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so both JSON keys must be present.
 */
@Serializable
data class ProStatisticsResponse(
    @SerialName("translation")
    val translateStats: List<ProTranslateStatsResponse>,

    @SerialName("proofreading")
    val proofreadStats: List<ProProofreadStatsResponse>
) : DataModel
