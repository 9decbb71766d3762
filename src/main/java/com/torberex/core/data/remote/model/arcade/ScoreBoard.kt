/*
 * Scoreboard payload holding the rankers list and its target date as a raw string.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreBoard(
    val me: Me,
    val rankers: List<ScoreboardUser>,
    @SerializedName("target_date") val targetDate: String
)
