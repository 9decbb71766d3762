/*
 * Wraps a follower total that the JSON sends as an object holding count.
 */
package com.torberex.core.data.remote.model.following

import com.google.gson.annotations.SerializedName

data class ProTotalFollowing(
    @SerializedName("count")
    val count: Int
)
