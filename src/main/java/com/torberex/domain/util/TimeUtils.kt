package com.torberex.domain.util

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object TimeUtils {

    /**
     * Epoch milliseconds at the start of [date] in the device's time zone.
     */
    fun parseDateToLong(date: LocalDate): Long =
        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun parseCurrentTimeToLong(): Long = System.currentTimeMillis()

    /**
     * Today as yyyyMMdd, e.g. 20241217, so a later day is a larger number.
     */
    fun parseTodayToInt(): Int =
        LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()
}
