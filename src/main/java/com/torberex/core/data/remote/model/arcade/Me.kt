package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's own scoreboard entry: a ranker with the cards completed and passed.
 */
class Me(
    userId: Int,
    userName: String,
    photoUrl: String,
    points: Int,
    ranking: Int,
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("passed")
    val passed: Int
) : ScoreboardUser(userId, userName, photoUrl, points, ranking)
