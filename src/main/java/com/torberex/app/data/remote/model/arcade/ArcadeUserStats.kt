/*
 * Copies arcade stats counts, points and accuracy into UserStats in constructor order.
 */
package com.torberex.app.data.remote.model.arcade

import m4.UserStats

fun ArcadeUserStatsResponse.toArcadeUserStats(): UserStats {
    return UserStats(
        totalCnt,
        passedCnt,
        failedCnt,
        canEarnPoints,
        earnedPoints,
        accuracy
    )
}
