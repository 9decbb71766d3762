/*
 * Display data for one pro statistics row: each rating is preformatted text paired with a 0 to 100
 * progress value for bars.
 */
package com.torberex.presentation.mypage.model

data class ProStatisticsUiModel(
    val id: Long,
    val fromLanguageOrigin: String = "",
    val toLanguageOrigin: String = "",
    val participateCount: String,
    val participateAverage: String,
    val accuracy: String,
    val accuracyProgress: Int,
    val price: String,
    val priceProgress: Int,
    val deadline: String,
    val deadlineProgress: Int,
    val communication: String,
    val communicationProgress: Int
)
