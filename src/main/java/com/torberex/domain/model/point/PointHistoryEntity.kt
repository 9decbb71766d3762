package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * Constructor is private, so instances can only be created by code inside this class.
 */
data class PointHistoryEntity private constructor(
    val pointId: Long,
    val amount: Long,
    val giftAmount: Long,
    val time: Timestamp,
    val category: String,
    val description: String
): DomainModel
