/*
 * Copies each BadgeStatisticsResponse field unchanged and in the same order into a
 * BadgeStatisticsEntity.
 */
@file:JvmName("BadgeStatisticsResponseKt")

package com.torberex.data.repository.user.model

import com.torberex.domain.model.user.BadgeStatisticsEntity

fun BadgeStatisticsResponse.toDomain() = BadgeStatisticsEntity(
    id, type, level, name, amount, rate
)
