/*
 * One-off view effects the extend-deadline screen emits, each carrying a java.sql.Timestamp,
 * either to open a date or time picker or to navigate onward.
 */
package com.torberex.presentation.pro.extenddeadline

import com.torberex.core.mvi.ViewEffect
import java.sql.Timestamp
import kotlin.jvm.JvmInline

sealed interface ExtendDeadlineEffect : ViewEffect {
    /**
     * As a value class, each effect wraps exactly one Timestamp as its only property.
     */
    @JvmInline
    value class ShowDatePicker(val timestamp: Timestamp) : ExtendDeadlineEffect

    @JvmInline
    value class ShowTimePicker(val timestamp: Timestamp) : ExtendDeadlineEffect

    /**
     * go to request estimate with the given timestamp
     */
    @JvmInline
    value class NavigateToRequestEstimate(val timestamp: Timestamp) : ExtendDeadlineEffect
}
