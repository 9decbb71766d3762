package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointHistoryResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.point.PointHistory

/**
 * Maps the same fields as PointHistoryListMapper in a different argument order; detail is always
 * null here as well.
 */
object PointHistoryResponseMapper : Mapper<PointHistoryResponse, PointHistory> {
    override fun mapDomain(input: PointHistoryResponse): PointHistory =
        PointHistory(
            id = input.pointId,
            amount = input.amount,
            giftAmount = input.giftAmount,
            description = input.description,
            category = input.category,
            registerDate = ResponseDateUtils.toTimestamp(input.regData),
            detail = null
        )

}
