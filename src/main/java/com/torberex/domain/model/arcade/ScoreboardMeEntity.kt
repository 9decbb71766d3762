/*
 * The user's own scoreboard row: profile, points, and completed and passed counts; ranking
 * defaults to 0.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ScoreboardMeEntity(
    val userId: Long,
    val userName: String,
    val photoUrl: String,
    val points: Int,
    val ranking: Int = 0, // 순위
    val completed: Int, // 완료 갯수
    val passed: Int // 패스 갯수
) : DomainModel
