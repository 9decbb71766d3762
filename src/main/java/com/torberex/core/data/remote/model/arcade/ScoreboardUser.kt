/*
 * Scoreboard user entry whose equality and hash depend only on userId.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

open class ScoreboardUser(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("username")
    val userName: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    val points: Int,
    val ranking: Int
) {
    /**
     * Any ScoreboardUser with the same userId is equal, subclasses included, even when points or
     * ranking differ. Any other object falls back to reference equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScoreboardUser) {
            return userId == other.userId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = userId
}
