/*
 * Gson-mapped result of applying for a language test. The optional remain_time string is parsed
 * again on every read into hour and minute values. Status flags report progress and failure.
 */
package com.torberex.core.data.remote.model.profile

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
     * Null when remainTime is missing or fails to parse. Otherwise it is a Calendar set to the
     * parsed time of day in the default time zone.
     */
    private val remainCal: Calendar? get() {
        if (remainTime == null) {
            return null
        }
        val cal = Calendar.getInstance()
        return try {
            // Only time fields are parsed, so "05:30:00" yields hour 5 and minute 30 through
            // HOUR_OF_DAY and MINUTE below.
            val date = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(remainTime)
            date?.let {
                cal.time = it
            }
            cal
        } catch (e: ParseException) {
            null
        }
    }
    // Without a parsable remaining time, a full day is assumed
    val remainHour : Int
        get() = remainCal?.get(Calendar.HOUR_OF_DAY) ?: 24
    /**
     * Falls back to 0, so a missing or unparsable time reads as 24 hours 0 minutes.
     */
    val remainMinute : Int
        get() = remainCal?.get(Calendar.MINUTE) ?: 0

    // Status codes: "p" in progress, "n" failed
    val isProgressing: Boolean
        get() = status.equals("p", true)
    val isFailed: Boolean
        get() = status.equals("n", true)
}
