package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ScoreboardResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.arcade.ScoreboardInfoEntity

internal object ScoreboardResponseMapper : Mapper<ScoreboardResponse, ScoreboardInfoEntity> {
    override fun mapDomain(input: ScoreboardResponse): ScoreboardInfoEntity {
        // Rankers keep the response order. The current user's row is mapped separately, and
        // targetDate becomes a timestamp through ResponseDateUtils.toTimestamp.
        return ScoreboardInfoEntity(
            rankers = input.rankers.map { ScoreboardRankerResponseMapper.mapDomain(it) },
            me = ScoreboardMeResponseMapper.mapDomain(input.me),
            targetDate = ResponseDateUtils.toTimestamp(input.targetDate)
        )
    }
}
