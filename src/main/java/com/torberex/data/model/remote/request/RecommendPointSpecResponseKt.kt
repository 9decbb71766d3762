/*
 * Converts the point-spec response into its domain entity, passing each of the three values across
 * as is.
 */
@file:JvmName("RecommendPointSpecResponseKt")

package com.torberex.data.model.remote.request

import com.torberex.domain.model.request.RecommendPointSpecEntity

fun RecommendPointSpecResponse.toDomain(): RecommendPointSpecEntity {
    return RecommendPointSpecEntity(
        recommendPoint = recommendPoint,
        pointList = pointList,
        freePoint = freePoint
    )
}
