/*
 * Gson model for arcade user state that maps the snake_case keys to the user, language list, stats
 * and score info; unlike ArcadeCardResult, it carries no card.
 */
package com.torberex.app.data.remote.model.arcade

import com.torberex.core.data.remote.model.arcade.ArcadeUser
import com.torberex.core.data.remote.model.arcade.ArcadeUserStats
import com.torberex.core.data.remote.model.arcade.ScoreInfo
import com.google.gson.annotations.SerializedName

data class ArcadeModel(
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUser,
    @SerializedName("lang_list")
    val langList: LangList,
    @SerializedName("user_stats")
    val userStats: ArcadeUserStats,
    @SerializedName("score_info")
    val scoreInfo: ScoreInfo
)
