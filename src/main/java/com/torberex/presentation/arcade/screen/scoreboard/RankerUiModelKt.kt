/*
 * Turns the domain ranker list into row models and marks the current user's row. When the user is
 * not among the rankers, a row for them is added at the end.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.domain.model.arcade.ScoreboardMeEntity
import com.torberex.domain.model.arcade.ScoreboardRankerEntity

fun List<ScoreboardRankerEntity>.toRankerUiModels(
    me: ScoreboardMeEntity,
): List<RankerUiModel> {
    // The current user is appended when not already among the rankers
    val rankerUiModelCount = if (any { it.userId == me.userId }) size else size + 1
    // Indexes below size map the rankers in order, and the one extra slot, if there is one, holds
    // the user; 10 rankers without the user give 11 rows.
    val rankerUiModels = Array(rankerUiModelCount) { index ->
        if (index < size) {
            val ranker = get(index)
            RankerUiModel(
                rank = ranker.ranking,
                name = ranker.userName,
                profileUrl = ranker.photoUrl,
                points = ranker.points,
                isMe = ranker.userId == me.userId
            )
        } else {
            // With an empty ranker list, this user row is the only row.
            RankerUiModel(
                rank = me.ranking,
                name = me.userName,
                profileUrl = me.photoUrl,
                points = me.points,
                isMe = true
            )
        }
    }
    return rankerUiModels.toList()
}
