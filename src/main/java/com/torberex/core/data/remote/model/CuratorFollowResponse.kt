/*
 * Gson model for a follow reply, holding a follow count and a following flag.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CuratorFollowResponse(
    @SerializedName("follow_cnt") val followCount: Int,
    @SerializedName("following") val following: Boolean
)
