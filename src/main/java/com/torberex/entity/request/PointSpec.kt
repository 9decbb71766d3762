/*
 * Gson-mapped point options: a recommended value, a list of values and a free value.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class PointSpec(
    @SerializedName("recommend_point") val recommendPoint : Int,
    @SerializedName("point_list") val pointList : List<Int>,
    @SerializedName("free_point") val freePoint : Int
)
