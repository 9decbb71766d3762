/*
 * Turns a scoreboard response into a ScoreBoard: each ranker entry and the caller's own entry are
 * mapped separately, with points becoming score and ranking becoming rankOf.
 */
package com.torberex.app.data.remote.model.arcade

import m4.Ranking
import m4.ScoreBoard

/**
 * Unlike a ranker, the own entry also carries completed and passed counts.
 */
fun MeResponse.toMe(): Ranking.Me {
    return Ranking.Me(
        userId = userId,
        userName = userName,
        photoUrl = photoUrl,
        score = points,
        rankOf = ranking,
        completed = completed,
        passed = passed
    )
}

fun RankerResponse.toRanker(): Ranking.Ranker {
    return Ranking.Ranker(
        userId = userId,
        userName = userName,
        photoUrl = photoUrl,
        score = points,
        rankOf = ranking
    )
}

fun ScoreBoardResponseWrapper.toScoreBoard(): ScoreBoard {
    return ScoreBoard(
        rankers = scoreBoard.rankers.map { it.toRanker() },
        me = scoreBoard.me.toMe(),
        targetDate = scoreBoard.targetDate
    )
}
