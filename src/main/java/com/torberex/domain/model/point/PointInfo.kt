/*
 * Holds point balances; available values are total minus used, and store points subtract the
 * available request-only share.
 */
package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel

data class PointInfo(
    val totalPoints: Int = 0,
    val usedPoints: Int = 0,
    val totalRequestOnlyPoints: Int = 0,
    val usedRequestOnlyPoints: Int = 0
): DomainModel {
    val availablePoints: Int get() = totalPoints - usedPoints

    /**
     * Example: 100 total, 30 used, 20 request-only left gives 70 available, 50 store.
     */
    val availableRequestOnlyPoints: Int get() = totalRequestOnlyPoints - usedRequestOnlyPoints

    // Available points excluding those reserved for requests only.
    val availableStorePoints: Int get() = (availablePoints - availableRequestOnlyPoints)
}
