/*
 * Wrapper that Gson fills from the score_board JSON field.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreboardResult(
    @SerializedName("score_board") val scoreBoard: ScoreBoard
)
