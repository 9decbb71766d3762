/*
 * Immutable value for one scoreboard row: a user's id, name, photo URL, points and ranking.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ScoreboardRankerEntity(
    val userId: Long,
    val userName: String,
    val photoUrl: String,
    val points: Int,
    val ranking: Int,
) : DomainModel
