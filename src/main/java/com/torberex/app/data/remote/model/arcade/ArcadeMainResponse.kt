/*
 * Gson reads the arcade main payload into this class: the user, the language list, the stats and
 * the score info, all declared non-null.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeMainResponse(
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUserResponse,
    @SerializedName("lang_list")
    val langList: LangList,
    @SerializedName("user_stats")
    val userStats: ArcadeUserStatsResponse,
    @SerializedName("score_info")
    val scoreInfo: ScoreInfoResponse
)
