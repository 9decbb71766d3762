/*
 * Groups the dashboard's user info, statistics and feed cards; all three default to empty values.
 */
package com.torberex.presentation.arcade.model.dashboard

data class ArcadeDashboardInfo(
    val user: ArcadeDashboardUserInfo = ArcadeDashboardUserInfo(),
    val userStatistics: ArcadeUserStatistics = ArcadeUserStatistics(),
    val feeds: List<ArcadeDashboardFeed> = emptyList()
)
