/*
 * Holds card text and keywords; -1 marks an unset id and expected points, and the guide is hidden
 * by default.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingCardInfo(
    val id: Int = -1,
    val categoryText: String = "",
    val expectedPoints: Int = -1,
    val situation: String = "",
    val mainKeyword: String = "",
    val subKeywords: List<String> = emptyList(),
    val isGuideVisible: Boolean = false
)
