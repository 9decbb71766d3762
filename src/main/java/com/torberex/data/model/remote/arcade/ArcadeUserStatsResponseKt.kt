@file:JvmName("ArcadeUserStatsResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity

/**
 * Total 10, passed 6 and failed 3 give answerCount 9 and passCount 1; "passed" maps to
 * correctCount.
 */
fun ArcadeUserStatsResponse.toDomain() = ArcadeUserStatisticsEntity(
    totalCount = totalCount,
    correctCount = passedCount,
    wrongCount = failedCount,
    answerCount = passedCount + failedCount,
    passCount = totalCount - passedCount - failedCount,
    accuracyRate = accuracy,
    earnedPoint = earnedPoints,
    maxEarnablePoint = canEarnPoints,
)
