/*
 * Wraps the speaking stats object sent under the JSON key stats.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
internal data class SpeakingStatsInfoResponse(
    val stats: SpeakingStatsResponse,
): DataModel
