/*
 * Carries a follow count and a following flag, read from JSON by Gson.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class CuratorFollowResponse(
    @SerializedName("follow_cnt")
    val followCount: Int,
    @SerializedName("following")
    val following: Boolean
)
