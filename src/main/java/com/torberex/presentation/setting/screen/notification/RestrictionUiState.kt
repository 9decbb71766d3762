/*
 * Holds the quiet-hours and daily notification limit choices and derives their display strings.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.DailyNotificationLimit

data class RestrictionUiState(
    val enableEtiquetteSetting: Boolean = false,
    val start: String = "",
    val end: String = "",
    val dailyLimits: List<String> = emptyList(),
    val dailyLimitSelectionPosition: Int = DailyNotificationLimit.Limitless.ordinal
) {
    /**
     * For example, start "22" and end "07" give "22:00 ~ 07:00".
     */
    val formattedEtiquetteTime get() = String.format("%s:00 ~ %s:00", start, end)

    /**
     * Needs an entry at the selected position; the empty default list throws here.
     */
    val dailyLimitText get() = dailyLimits[dailyLimitSelectionPosition]
}
