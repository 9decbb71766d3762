/*
 * Gson model of point choices: a recommended amount, the selectable amounts and a free amount.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PointSpec(
    @SerializedName("recommend_point")
    val recommendPoint: Int,
    @SerializedName("point_list")
    val pointList: List<Int>,
    @SerializedName("free_point")
    val freePoint: Int
)
