/*
 * Serializable scoreboard payload holding the ranked entries and the current user's entry.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreboardResponse(
    @SerialName("rankers")
    val rankers: List<ScoreboardRankerResponse>,

    @SerialName("me")
    val me: ScoreboardMeResponse,

    @SerialName("target_date")
    val targetDate: String
) : DataModel
