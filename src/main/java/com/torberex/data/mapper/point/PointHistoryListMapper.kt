/*
 * Converts one PointHistoryResponse into a PointHistory, copying ids, amounts, category and
 * description directly. For the same input it yields the same values as
 * PointHistoryResponseMapper.
 */
package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointHistoryResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.point.PointHistory

/**
 * regData becomes a timestamp through ResponseDateUtils.
 */
object PointHistoryListMapper : Mapper<PointHistoryResponse, PointHistory> {
    /**
     * Maps a single response rather than a list, so a list of responses needs one call per
     * element.
     */
    override fun mapDomain(input: PointHistoryResponse): PointHistory =
        PointHistory(
            pointId = input.pointId,
            amount = input.amount,
            giftAmount = input.giftAmount,
            time = ResponseDateUtils.toTimestamp(input.regData),
            category = input.category,
            description = input.description
        )

}
