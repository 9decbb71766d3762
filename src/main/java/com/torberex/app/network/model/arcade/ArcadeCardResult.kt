/*
 * Groups an arcade user, their stats and a language list from one Gson-parsed reply; the play card
 * is the only field typed as nullable.
 */
package com.torberex.app.network.model.arcade

import com.torberex.core.data.remote.model.arcade.ArcadePlayCard
import com.torberex.core.data.remote.model.arcade.ArcadeUser
import com.torberex.core.data.remote.model.arcade.ArcadeUserStats
import com.google.gson.annotations.SerializedName

data class ArcadeCardResult(
    @SerializedName("arcade_card")
    val arcadePlayCard: ArcadePlayCard?,
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUser,
    @SerializedName("lang_list")
    val langList: LangList,
    @SerializedName("user_stats")
    val userStats: ArcadeUserStats,
)
