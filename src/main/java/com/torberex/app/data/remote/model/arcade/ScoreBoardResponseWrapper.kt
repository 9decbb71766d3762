/*
 * Unwraps the score_board JSON object into one ScoreBoardResponse.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreBoardResponseWrapper(
    @SerializedName("score_board")
    val scoreBoard: ScoreBoardResponse
)
