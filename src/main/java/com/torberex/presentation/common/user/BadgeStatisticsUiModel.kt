/*
 * Holds one badge's ready-to-show values: resource ids, localized texts and progress.
 */
package com.torberex.presentation.common.user

data class BadgeStatisticsUiModel(
    val id: Long,
    val color: Int,
    val iconRes: Int,
    val name: String,
    val grade: String,
    val progress: Int,
    val percent: String
)
