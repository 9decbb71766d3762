/*
 * Holds one point history entry, keeping amount and giftAmount as separate Long values.
 */
package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class PointHistory(
    val pointId: Long,
    val amount: Long,
    val giftAmount: Long,
    val time: Timestamp,
    val category: String,
    val description: String,
) : DomainModel
