/*
 * Builds a PointHistory from a PointHistoryResponse using named arguments, so the order they are
 * written in has no effect on the result.
 */
package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointHistoryResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.point.PointHistory

/**
 * Maps the same fields as PointHistoryListMapper in a different argument order.
 */
object PointHistoryResponseMapper : Mapper<PointHistoryResponse, PointHistory> {
    /**
     * Only regData is transformed, going through toTimestamp into time. pointId, amount,
     * giftAmount, description and category are copied unchanged.
     */
    override fun mapDomain(input: PointHistoryResponse): PointHistory =
        PointHistory(
            pointId = input.pointId,
            amount = input.amount,
            giftAmount = input.giftAmount,
            description = input.description,
            category = input.category,
            time = ResponseDateUtils.toTimestamp(input.regData)
        )

}
