/*
 * Carries statistics for one badge type and level: its amount and rate.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class BadgeStatisticsEntity(
    val id: Long,
    val type: String,
    val level: String,
    val name: String,
    val amount: Long,
    val rate: Float
): DomainModel
