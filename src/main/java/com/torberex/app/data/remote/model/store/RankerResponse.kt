/*
 * One ranked entry with type, rank, points, diff and state, plus an app user and a Twitter
 * profile, both nullable.
 */
package com.torberex.app.data.remote.model.store

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class RankerResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("points")
    val point: Int,
    @SerializedName("user")
    val user: SimpleUser?,
    @SerializedName("twitter")
    val twitter: TwitterResponse?,
    @SerializedName("diff")
    val diff: Int,
    @SerializedName("state")
    val state: String
)
