/*
 * Holds a test application's status and its remaining time as HH:mm:ss text. That text is parsed
 * again on every read to give the hour and minute values.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class LanguageTestApply(
    @SerializedName("ct_test_id")
    val testId: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("remain_time")
    val remainTime: String?
) {

    /**
     * "HH" is the 0-23 hour field, so "12:30:00" gives hour 12. Null or
     * unparseable text yields null.
     */
    private val remainCal: Calendar? get() = remainTime?.let {
        try {
            // The parsed time replaces the calendar's current date and time, so only its hour and
            // minute fields are meaningful.
            Calendar.getInstance().apply {
                time = SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.getDefault()
                ).parse(remainTime)
            }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * A missing or unparseable time falls back to 24 hours and 0 minutes, while "05:40:00" gives 5
     * and 40.
     */
    val remainHour: Int get() = remainCal?.get(Calendar.HOUR_OF_DAY) ?: 24

    val remainMinute: Int get() = remainCal?.get(Calendar.MINUTE) ?: 0

    fun isFailed(): Boolean = status.equals("n", true)

    fun isProgressing(): Boolean = status.equals("p", true)

}
