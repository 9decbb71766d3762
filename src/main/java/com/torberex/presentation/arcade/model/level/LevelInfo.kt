/*
 * All fields have defaults, so LevelInfo() is an empty placeholder; nextLevelExp defaults to -1.
 */
package com.torberex.presentation.arcade.model.level

data class LevelInfo(
    val level: String = "",
    val nextLevel: String = "",
    val imageUrl: String = "",
    val nextLevelExp: Int = -1,
    val subLevelInfos: List<SubLevelInfo> = emptyList()
)
