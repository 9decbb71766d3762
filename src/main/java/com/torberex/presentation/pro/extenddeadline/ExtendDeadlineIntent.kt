/*
 * Lists the actions the extend-deadline screen sends as MVI intents. Setup takes the original
 * Timestamp and an optional extended one that may be null. Quick-time and timer-type choices
 * arrive only as view ids, so the handler has to map each id to a choice.
 */
package com.torberex.presentation.pro.extenddeadline

import com.torberex.core.mvi.ViewIntent
import java.sql.Timestamp

sealed interface ExtendDeadlineIntent : ViewIntent {
    data class Setup(val originDeadLine: Timestamp, val extendDeadLine: Timestamp?): ExtendDeadlineIntent
    @JvmInline
    value class QuickTimeSelected(val selectedViewId: Int) : ExtendDeadlineIntent
    @JvmInline
    value class ExtendDateChanged(val timestamp: Timestamp) : ExtendDeadlineIntent
    data object DatePickerClicked : ExtendDeadlineIntent
    @JvmInline
    value class EndTimeChanged(val timestamp: Timestamp) : ExtendDeadlineIntent
    data object TimePickerClicked : ExtendDeadlineIntent
    @JvmInline
    value class TimerTypeSelected(val selectedViewId: Int) : ExtendDeadlineIntent
    data object CompleteClicked : ExtendDeadlineIntent
}
