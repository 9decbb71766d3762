/*
 * Carries a point-spec payload, decoding its snake_case JSON keys into Kotlin properties.
 */
package com.torberex.data.model.remote.request

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so every key must be present in the JSON for decoding to
 * succeed.
 */
@Serializable
data class RecommendPointSpecResponse(
    @SerialName("recommend_point")
    val recommendPoint: Int,
    @SerialName("point_list")
    val pointList: List<Int>,
    @SerialName("free_point")
    val freePoint: Int,
) : DataModel
