/*
 * Holds one activity badge's display values: color, icon, localized name, grade, progress and
 * percent text.
 */
package com.torberex.presentation.common.user

import androidx.annotation.DrawableRes

data class ActivityBadgeUiModel(
    val id: Long,
    val color: Int,
    @DrawableRes val iconRes: Int,
    val name: String,
    val grade: String,
    val progress: Int,
    val percent: String
)
