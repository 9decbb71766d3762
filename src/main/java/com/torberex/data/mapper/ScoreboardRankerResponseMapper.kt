/*
 * Maps one ranker row of a scoreboard response into ScoreboardRankerEntity, copying every field
 * unchanged, ranking included. ScoreboardResponseMapper applies it to each ranker and keeps the
 * response order.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ScoreboardRankerResponse
import com.torberex.domain.model.arcade.ScoreboardRankerEntity

internal object ScoreboardRankerResponseMapper :
    Mapper<ScoreboardRankerResponse, ScoreboardRankerEntity> {
    override fun mapDomain(input: ScoreboardRankerResponse): ScoreboardRankerEntity {
        return ScoreboardRankerEntity(
            userId = input.userId,
            userName = input.userName,
            photoUrl = input.photoUrl,
            points = input.points,
            ranking = input.ranking
        )
    }
}
