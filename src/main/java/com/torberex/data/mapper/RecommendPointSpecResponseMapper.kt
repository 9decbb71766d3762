/*
 * Copies a recommend point spec response field for field into the domain RecommendPointSpec. The
 * recommendPoint, pointList and freePoint values pass through with no conversion, so they match
 * the response exactly.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.request.RecommendPointSpecResponse
import com.torberex.domain.model.request.RecommendPointSpec

internal object RecommendPointSpecResponseMapper :
    Mapper<RecommendPointSpecResponse, RecommendPointSpec> {
    override fun mapDomain(input: RecommendPointSpecResponse): RecommendPointSpec {
        return RecommendPointSpec(
            recommendPoint = input.recommendPoint,
            pointList = input.pointList,
            freePoint = input.freePoint
        )
    }
}
