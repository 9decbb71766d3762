/*
 * Immutable data class of integer counts and percentages; it has no init block, so relations
 * between the fields are not checked here.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeUserStatisticsEntity(
    val totalCount: Int,
    val passedCount: Int,
    val failedCount: Int,
    val qcCompletedCount: Int,
    val qcWaitingCount: Int,
    val accuracyPercent: Int,
    val earnedPoint: Int,
    val qcWaitingPoint: Int
) : DomainModel
