/*
 * Level display data whose defaults allow construction with no arguments.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SttQcLevelInfo(
    val level: String = "",
    val nextLevel: String = "",
    val imageUrl: String = "",
    val nextLevelExp: Int = -1,
    val subLevelInfos: List<SubLevelInfo> = listOf(),
)
