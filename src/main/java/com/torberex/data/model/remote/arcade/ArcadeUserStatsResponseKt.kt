@file:JvmName("ArcadeUserStatsResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity

/**
 * Total 10, passed 6 and failed 3 give qcCompletedCount 9 and qcWaitingCount 1.
 */
fun ArcadeUserStatsResponse.toDomain() = ArcadeUserStatisticsEntity(
    totalCount = totalCount,
    passedCount = passedCount,
    failedCount = failedCount,
    qcCompletedCount = passedCount + failedCount,
    qcWaitingCount = totalCount - passedCount - failedCount,
    accuracyPercent = accuracy,
    earnedPoint = earnedPoints,
    qcWaitingPoint = canEarnPoints,
)
