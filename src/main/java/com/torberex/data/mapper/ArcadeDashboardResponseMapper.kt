package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ArcadeDashboardResponse
import com.torberex.data.model.remote.arcade.toDomain
import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity

class ArcadeDashboardResponseMapper(
    private val arcadeUserResponseMapper: ArcadeUserResponseMapper,
) : SuspendMapper<ArcadeDashboardResponse, ArcadeDashboardInfoEntity> {

    /**
     * Feeds are never taken from the input; the result always carries an empty feed list.
     */
    override suspend fun mapDomain(input: ArcadeDashboardResponse): ArcadeDashboardInfoEntity {
        return ArcadeDashboardInfoEntity(
            user = arcadeUserResponseMapper.mapDomain(input.arcadeUser),
            userStats = input.userStats.toDomain(),
            feeds = emptyList(),
        )
    }
}
