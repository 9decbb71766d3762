package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * One point ledger entry as the point history list shows it.
 */
data class PointHistoryEntity(
    val pointId: Long,
    val amount: Long,
    val giftAmount: Long,
    val time: Timestamp,
    val category: String,
    val description: String
): DomainModel
