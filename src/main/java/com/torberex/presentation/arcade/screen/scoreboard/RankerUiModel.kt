/*
 * Display model for one scoreboard row that derives the shown URL, rank text, text color and
 * background from its raw fields.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.design.system.R

data class RankerUiModel(
    val rank: Int,
    val name: String,
    val profileUrl: String,
    val points: Int,
    val isMe: Boolean = false
) {
    val convertedUrl: String
        get() = profileUrl.run {
            if (contains("http:")) {
                replace("http:", "https:")
            } else this
        }

    val rankText: String
        get() = when (rank) {
            in 1..99 -> rank.toString()
            else -> "-"
        }

    val textColorId: Int
        get() = when (isMe) {
            true -> R.color.gray_90
            else -> R.color.label_on_bg_secondary
        }

    /**
     * A null value means no background, which applies to every row except the current user's.
     */
    val backgroundDrawableResId: Int?
        get() = when (isMe) {
            true -> com.torberex.design.resource.R.drawable.bg_leaderboard_me
            else -> null
        }
}
