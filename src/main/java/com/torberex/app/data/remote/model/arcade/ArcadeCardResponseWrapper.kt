/*
 * Gson fills this with the arcade user, the language list and the stats, plus an arcade_card entry
 * that may be null.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeCardResponseWrapper(
    @SerializedName("arcade_card")
    val arcadePlayCard: ArcadeCardResponse?,
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUserResponse,
    @SerializedName("lang_list")
    val langList: LangList,
    @SerializedName("user_stats")
    val userStats: ArcadeUserStatsResponse
)
