/*
 * Holds crowd statistics decoded by kotlinx.serialization, mapping the JSON keys translation and
 * proofreading onto two separate statistics lists.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CrowdStatisticsResponse(
    @SerialName("translation")
    val translateStatResponses: List<TranslateStatsResponse>,
    @SerialName("proofreading")
    val proofreadStatResponses: List<ProofreadStatsResponse>
) : DataModel
