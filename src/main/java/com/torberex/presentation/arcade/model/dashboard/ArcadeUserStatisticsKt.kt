/*
 * Maps domain arcade statistics onto the dashboard statistics model by copying each of the eight
 * values unchanged, so none of the -1 defaults apply here.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity

fun ArcadeUserStatisticsEntity.toUiModel() = ArcadeUserStatistics(
    totalCount = totalCount,
    passedCount = passedCount,
    failedCount = failedCount,
    qcCompletedCount = qcCompletedCount,
    qcWaitingCount = qcWaitingCount,
    accuracyPercent = accuracyPercent,
    earnedPoint = earnedPoint,
    qcWaitingPoint = qcWaitingPoint,
)
