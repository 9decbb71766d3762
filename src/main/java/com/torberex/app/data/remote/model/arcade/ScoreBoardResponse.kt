/*
 * Groups a list of RankerResponse rows, a MeResponse under key me, and target_date as text.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreBoardResponse (
    @SerializedName("rankers")
    val rankers: List<RankerResponse>,
    @SerializedName("me")
    val me: MeResponse,
    @SerializedName("target_date")
    val targetDate: String
)
