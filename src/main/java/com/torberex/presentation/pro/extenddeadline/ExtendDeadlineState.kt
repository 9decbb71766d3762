/*
 * Holds the extend-deadline screen's state and derives the proposed new deadline, its formatted
 * text and which controls are enabled. newExtendDeadLine picks the result by timer type: quick
 * mode adds a fixed span to the original deadline based on the selected radio id, and direct mode
 * uses extendDeadLine. The text, arrow and complete-button properties all read newExtendDeadLine,
 * so they stay in step.
 */
package com.torberex.presentation.pro.extenddeadline

import android.view.View
import com.torberex.core.ext.getSystemLocaleLanguage
import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ExtendDeadlineTimerType
import com.torberex.presentation.pro.R
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

data class ExtendDeadlineState(
    val originDeadLine: Timestamp = Timestamp(System.currentTimeMillis()),
    val extendDeadLine: Timestamp = Timestamp(System.currentTimeMillis()),
    val selectedQuickTimeViewId: Int = View.NO_ID,
    val extendDeadlineTimerType: ExtendDeadlineTimerType = ExtendDeadlineTimerType.None,
    val systemLangCode: String = Locale.getDefault().getSystemLocaleLanguage()
) : ViewState {

    /**
     * Uses the systemLangCode locale so the weekday from "E" is written in that language; both
     * deadline text getters share it.
     */
    private val dateFormatter =
        SimpleDateFormat("yy.MM.dd (E) HH:mm", Locale(systemLangCode))

    val originDeadLineText: String
        get() = dateFormatter.format(originDeadLine)

    val newExtendDeadlineText: String?
        get() = newExtendDeadLine?.let {
            dateFormatter.format(it)
        }

    val newExtendDeadLine: Timestamp?
        get() = when (extendDeadlineTimerType) {
            ExtendDeadlineTimerType.Quick -> {
                // The default View.NO_ID, or any other unmatched id, gives null, so nothing is
                // shown and the button stays off.
                when (selectedQuickTimeViewId) {
                    R.id.rb_quick_3hour -> {
                        // 3 × 3,600,000 ms = 10,800,000 ms, so an origin of 12:00 gives 15:00.
                        Timestamp(originDeadLine.time + 10_800_000L)
                    }
                    R.id.rb_quick_6hour -> {
                        Timestamp(originDeadLine.time + 21_600_000L)
                    }
                    R.id.rb_quick_12hour -> {
                        Timestamp(originDeadLine.time + 43_200_000L)
                    }
                    R.id.rb_quick_24hour -> {
                        Timestamp(originDeadLine.time + 86_400_000L)
                    }
                    else -> null
                }
            }
            ExtendDeadlineTimerType.Direct -> {
                // An unchanged picker value counts as no choice.
                if (originDeadLine != extendDeadLine) extendDeadLine else null
            }
            ExtendDeadlineTimerType.None -> null
        }

    val visibleArrow: Boolean
        get() = newExtendDeadlineText.isNullOrEmpty().not()

    val selectedDate: String
        get() = SimpleDateFormat("yy.MM.dd", Locale(systemLangCode)).format(extendDeadLine)

    /**
     * No locale is passed here, unlike selectedDate, so the default locale applies.
     */
    val time: String
        get() = SimpleDateFormat("HH:mm").format(extendDeadLine)

    val enableDirectTimer: Boolean
        get() = extendDeadlineTimerType == ExtendDeadlineTimerType.Direct

    val enableQuickTimer: Boolean
        get() = extendDeadlineTimerType == ExtendDeadlineTimerType.Quick

    val enableCompleteButton: Boolean
        get() = when {
            extendDeadlineTimerType == ExtendDeadlineTimerType.None -> false
            newExtendDeadLine == null -> false
            // In Quick mode every added span makes the two values differ, so a non-null value here
            // enables the button.
            originDeadLine != newExtendDeadLine -> true
            else -> false
        }
}
