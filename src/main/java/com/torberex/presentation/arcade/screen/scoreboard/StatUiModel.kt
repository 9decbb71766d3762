/*
 * Holds the icon, label, value text and type for one stat tile.
 */
package com.torberex.presentation.arcade.screen.scoreboard

data class StatUiModel(
    val iconResId: Int,
    val description: String,
    val content: String,
    val type: StatType
)
