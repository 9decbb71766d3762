/*
 * Display data for one crowd statistics row; text fields default to empty strings.
 */
package com.torberex.presentation.mypage.model

data class CrowdStatisticsUiModel(
    val id: Long,
    val fromLanguageOrigin: String = "",
    val toLanguageOrigin: String = "",
    val earnPoint: Int,
    val recommendCount: String = ""
)
