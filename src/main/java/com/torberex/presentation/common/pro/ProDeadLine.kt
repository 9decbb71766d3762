/*
 * Describes how a deadline is shown: either no deadline, or an icon, a text color resource and a
 * formatted date string.
 */
package com.torberex.presentation.common.pro

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed interface ProDeadLine {
    data object NoDeadLine : ProDeadLine

    data class DeadLine(
        @DrawableRes val icon: Int,
        @ColorRes val textColor: Int,
        val date: String
    ) : ProDeadLine
}
