/*
 * Holds the arcade user's counts, accuracy and points for the dashboard, each defaulting to -1.
 */
package com.torberex.presentation.arcade.model.dashboard

data class ArcadeUserStatistics(
    val totalCount: Int = -1,
    val passedCount: Int = -1,
    val failedCount: Int = -1,
    val qcCompletedCount: Int = -1,
    val qcWaitingCount: Int = -1,
    val accuracyPercent: Int = -1,
    val earnedPoint: Int = -1,
    val qcWaitingPoint: Int = -1,
)
