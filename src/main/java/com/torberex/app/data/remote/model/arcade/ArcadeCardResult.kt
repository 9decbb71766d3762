/*
 * Gson model of an arcade card response. It pairs the card to play with the user, their stats and
 * the language list; the card is the only nullable field, so a response may lack one.
 */
package com.torberex.app.data.remote.model.arcade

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
    val userStats: ArcadeUserStats
)
