/*
 * Maps the current user's scoreboard row into ScoreboardMeEntity, copying id, name, photo URL,
 * points, completed and passed one to one. ScoreboardResponseMapper calls it for the me field of a
 * scoreboard.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ScoreboardMeResponse
import com.torberex.domain.model.arcade.ScoreboardMeEntity

internal object ScoreboardMeResponseMapper :
    Mapper<ScoreboardMeResponse, ScoreboardMeEntity> {
    override fun mapDomain(input: ScoreboardMeResponse): ScoreboardMeEntity {
        return ScoreboardMeEntity(
            userId = input.userId,
            userName = input.userName,
            photoUrl = input.photoUrl,
            points = input.points,
            completed = input.completed,
            passed = input.passed
        )
    }
}
