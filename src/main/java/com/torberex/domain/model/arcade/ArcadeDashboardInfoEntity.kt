/*
 * Groups a user, their statistics and their feed entries into one immutable domain value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeDashboardInfoEntity(
    val user: ArcadeUserEntity,
    val userStats: ArcadeUserStatisticsEntity,
    val feeds: List<ArcadeDashboardFeedEntity>,
) : DomainModel
