/*
 * Converts a decoded point-history response into its domain entity.
 */
@file:JvmName("PointHistoryResponseKt")

package com.torberex.data.model.remote.point

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.point.PointHistoryEntity

/**
 * Copies every field unchanged except regData, the reg_date string, which
 * ResponseDateUtils.toTimestamp turns into the entity's time.
 */
fun PointHistoryResponse.toDomain(): PointHistoryEntity {
    return PointHistoryEntity(
        pointId = pointId,
        amount = amount,
        giftAmount = giftAmount,
        time = ResponseDateUtils.toTimestamp(regData),
        category = category,
        description = description,
    )
}
