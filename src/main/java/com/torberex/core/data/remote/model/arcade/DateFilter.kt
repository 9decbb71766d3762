/*
 * Builds a date-range query string for a filter. ALL yields an empty string. TODAY joins today's
 * first and last instants, in epoch milliseconds, with one space.
 */
package com.torberex.core.data.remote.model.arcade

import java.io.Serializable
import java.util.Calendar

enum class DateFilter : Serializable {
    ALL, TODAY;

    companion object {

        fun getDateFilterQuery(dateFilter: DateFilter): String {
            return when (dateFilter) {
                ALL -> ""
                TODAY -> "${todayStartTime} ${todayEndTime}"
            }
        }


        /**
         * Each read takes a fresh Calendar from the current clock and default time zone, then
         * zeroes every time field to reach midnight.
         */
        val todayStartTime: Long
            get() {
                val startTodayTime = Calendar.getInstance()
                startTodayTime[Calendar.HOUR_OF_DAY] = 0
                startTodayTime[Calendar.MINUTE] = 0
                startTodayTime[Calendar.SECOND] = 0
                startTodayTime[Calendar.MILLISECOND] = 0

                return startTodayTime.timeInMillis
            }

        /**
         * Sets the last millisecond of the same day, so on a day without a clock shift the end
         * minus the start is 86,399,999.
         */
        val todayEndTime: Long
            get() {
                val endTodayTime = Calendar.getInstance()
                endTodayTime[Calendar.HOUR_OF_DAY] = 23
                endTodayTime[Calendar.MINUTE] = 59
                endTodayTime[Calendar.SECOND] = 59
                endTodayTime[Calendar.MILLISECOND] = 999

                return endTodayTime.timeInMillis
            }
    }
}
