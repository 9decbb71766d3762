/*
 * Immutable UI model of one card, built with defaults so an empty instance is possible.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

/**
 * Points default to -1 and lists default to empty, so an unset point stays distinct from a real
 * zero.
 */
data class SttQcCard(
    val cardId: String = "",
    val profileUrl: String = "",
    val voiceFileUrl: String = "",
    val texts: List<String> = listOf(),
    val isTextSpacing: Boolean = false,
    val answerType: TutorialType = TutorialType.NONE,
    val purposes: List<SttQcPurpose> = listOf(),
    val basePoint: Int = -1,
    val maxPoint: Int = -1,
    val reportPoint: Int = -1,
    val answers: List<String> = listOf(),
    val reports: List<SttQcReportInfo> = listOf(),
    val isOriginArabic: Boolean = false
)
