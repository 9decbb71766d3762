/*
 * Matches the outer JSON object whose score_board key holds the scoreboard payload.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreboardResponseWrapper(
    @SerialName("score_board")
    val scoreBoard: ScoreboardResponse
) : DataModel
