/*
 * Parses UTC date strings from server responses into Timestamp values, falling back to the current
 * time when parsing fails. Each parse builds a fresh SimpleDateFormat with its zone forced to UTC.
 * The functions differ in how the formatter's locale is chosen.
 */
package com.torberex.data.util

import com.torberex.domain.model.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ResponseDateUtils {
    /**
     * The quoted 'Z' is matched as a literal character, so the zone comes from the formatter's UTC
     * setting, not from the string.
     */
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val SERVER_DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"

    fun toTimestamp(utcDateStr: String, dateFormat: String = SERVER_DATE_FORMAT): Timestamp {
        return try {
            val timestampLong = getDateFormatter(dateFormat).parse(utcDateStr)?.time
            Timestamp(requireNotNull(timestampLong))
        } catch (e: Exception) {
            // Any failure, whether a parse error or a null result, silently becomes "now", so
            // callers cannot tell bad input from a current timestamp.
            Timestamp(Date().time)
        }
    }

    /**
     * The renamed JVM name avoids a clash, because this extension and the function above both
     * compile to toTimestamp(String, String).
     */
    @JvmName("stringToTimestamp")
    fun String.toTimestamp(dateFormat: String = SERVER_DATE_FORMAT): Timestamp = toTimestamp(this, dateFormat)

    /**
     * A new formatter is created on every call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    private fun getDateFormatter(pattern: String): SimpleDateFormat {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf
    }

    fun toTimestampWithoutLocale(utcDateStr: String, dateFormat: String = SERVER_DATE_FORMAT): Timestamp {
        return try {
            // The single-argument constructor takes the default locale implicitly.
            val timestampLong = SimpleDateFormat(dateFormat).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(utcDateStr)?.time
            Timestamp(requireNotNull(timestampLong))
        } catch (e: Exception) {
            Timestamp(Date().time)
        }
    }
}
