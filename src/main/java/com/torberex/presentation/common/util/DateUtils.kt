/*
 * Turns epoch-millisecond timestamps into display strings: fixed patterns, language-dependent
 * dates, relative "ago" labels and a UTC server form. The public getLocalizedDate overloads all
 * funnel into the Long version. That version picks a DatePattern from the language code through
 * getLocalizedPattern and one of four pattern tables, and picks the formatting Locale separately
 * through ensureLanguageCode. The ago-string functions measure elapsed time against the current
 * clock and use LangSet strings for short spans. For longer spans they either cap at seven days or
 * fall back to getLocalizedDate. Each call builds a new formatter, so no formatter state is shared
 * between calls.
 */
package com.torberex.presentation.common.util

import android.text.format.DateFormat
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.Timestamp
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

object DateUtils {
    /**
     * Matched by exact list lookup; these codes select the year-first patterns with 年/月/日 unit
     * characters.
     */
    private val chineseDatePatternCodeGroup = listOf("ja", "zh-CN", "zh-TW")
    /**
     * These codes select the day-before-month patterns.
     */
    private val spanishDatePatternCodeGroup = listOf("es", "id", "pt", "ru", "th")
    /**
     * Used only by ensureLanguageCode, so these codes keep their own Locale for month names but
     * get patternDefault's layout.
     */
    private val etcDatePatternCodeGroup = listOf("it", "de", "fr")

    /**
     * Uses the JVM default locale and time zone, so month names and hours follow the device
     * settings rather than any language code.
     */
    fun format(timestamp: Long, pattern: DatePattern): String = SimpleDateFormat(pattern.value).format(timestamp)

    fun getLocalizedDate(timestamp: LocalTimeStamp, type: LocalizationType): String = getLocalizedDate(
        timestamp = timestamp.timeInMillis,
        systemLanguageCode = timestamp.systemLangCode,
        type = type,
    )

    fun getLocalizedDate(dateString: Timestamp, toLangCode: String, type: LocalizationType): String =
        getLocalizedDate(timestamp = dateString.value, systemLanguageCode = toLangCode, type = type)

    /**
     * Pattern and locale are chosen independently: "fr" gives the default "MMM dd yyyy" layout
     * with French month names, while an unlisted code such as "nl" gets the same layout with
     * English month names.
     */
    fun getLocalizedDate(timestamp: Long, systemLanguageCode: String, type: LocalizationType): String {
        val datePattern = getLocalizedPattern(systemLanguageCode, type).value
        val languageCode = ensureLanguageCode(systemLanguageCode = systemLanguageCode)

        return SimpleDateFormat(datePattern, Locale(languageCode)).format(Date(timestamp))
    }

    /**
     * Returns the code unchanged when any group contains it or it equals "ko" in any case,
     * otherwise "en", so unknown languages never get a locale of their own.
     */
    private fun ensureLanguageCode(systemLanguageCode: String): String {
        return if (
            chineseDatePatternCodeGroup.contains(systemLanguageCode).not() &&
            spanishDatePatternCodeGroup.contains(systemLanguageCode).not() &&
            etcDatePatternCodeGroup.contains(systemLanguageCode).not() &&
            systemLanguageCode.equals("ko", ignoreCase = true).not()
        ) "en" else systemLanguageCode
    }

    /**
     * The first matching group wins, and any code outside the Chinese, Spanish and Korean groups
     * gets the default table.
     */
    private fun getLocalizedPattern(systemLanguageCode: String, type: LocalizationType): DatePattern {
        return when {
            chineseDatePatternCodeGroup.contains(systemLanguageCode) -> patternChinese(type)

            spanishDatePatternCodeGroup.contains(systemLanguageCode) -> patternSpanish(type)

            systemLanguageCode == "ko" -> patternKorean(type)

            else -> patternDefault(type)
        }
    }

    /**
     * Each table's when is exhaustive over LocalizationType, so adding a type needs an entry in
     * all four tables.
     */
    private fun patternChinese(type: LocalizationType): DatePattern {
        return when (type) {
            LocalizationType.YMD -> DatePattern.YMD_CHINESE

            LocalizationType.YM -> DatePattern.YM_CHINESE

            LocalizationType.MD -> DatePattern.MD_CHINESE

            LocalizationType.YMD_TIME -> DatePattern.YMD_HH_MM_CHINESE
        }
    }

    private fun patternSpanish(type: LocalizationType): DatePattern {
        return when (type) {
            LocalizationType.YMD -> DatePattern.YMD_SPANISH

            LocalizationType.YM -> DatePattern.YM_SPANISH

            LocalizationType.MD -> DatePattern.MD_SPANISH

            // This time variant puts the day first, unlike the year-first Chinese and Korean time
            // variants.
            LocalizationType.YMD_TIME -> DatePattern.DMY_HH_MM_SPANISH
        }
    }

    private fun patternKorean(type: LocalizationType): DatePattern {
        return when (type) {
            LocalizationType.YMD -> DatePattern.YMD_KOREAN

            LocalizationType.YM -> DatePattern.YM_KOREAN

            LocalizationType.MD -> DatePattern.MD_KOREAN

            LocalizationType.YMD_TIME -> DatePattern.YMD_HH_MM_KOREAN
        }
    }

    private fun patternDefault(type: LocalizationType): DatePattern {
        return when (type) {
            LocalizationType.YMD -> DatePattern.YMD

            LocalizationType.YM -> DatePattern.YM

            LocalizationType.MD -> DatePattern.MD

            LocalizationType.YMD_TIME -> DatePattern.MDY_HH_MM
        }
    }

    /**
     * Dates older than one day fall back to the YMD layout unless a type is given.
     */
    fun getLocalizedAgoTimeString(localTimeStamp: LocalTimeStamp, type: LocalizationType = LocalizationType.YMD): String {
        return getLocalizedAgoTimeString(
            timestamp = localTimeStamp.timeInMillis,
            systemLanguageCode = localTimeStamp.systemLangCode,
            type = type,
        )
    }

    /**
     * Elapsed millis are bucketed by whole-unit integer division: 150_000 ms is under one hour and
     * gives 150_000 / 60_000 = 2 for the minute string. A timestamp in the future makes millis
     * negative and lands in the "now" branch.
     */
    fun getNotificationLocalizedAgoTimeString(timestamp: Long, systemLanguageCode: String): String {
        val current = System.currentTimeMillis()
        val millis = current - timestamp

        return when {
            millis < 1.minutes.inWholeMilliseconds -> {
                // zh-CN gets a hard-coded string instead of the LangSet entry.
                if (systemLanguageCode == "zh-CN") "刚刚"
                else LangSet["time_now"]
            }

            millis < 1.hours.inWholeMilliseconds -> {
                LangSet["time_min"]
                    .replaceLangSet((millis / 1.minutes.inWholeMilliseconds).toString()).toString()
            }

            millis < 1.days.inWholeMilliseconds -> {
                LangSet["time_hour"]
                    .replaceLangSet((millis / 1.hours.inWholeMilliseconds).toString()).toString()
            }

            millis < 7.days.inWholeMilliseconds -> {
                LangSet["time_day"]
                    .replaceLangSet((millis / 1.days.inWholeMilliseconds).toString()).toString()
            }

            else -> {
                // Seven days or more always shows the seven-day label rather than a date.
                LangSet["time_day"]
                    .replaceLangSet(7.toString()).toString()
            }
        }
    }

    /**
     * Uses the same buckets as the notification variant up to one day; from 24 hours on it
     * switches to an absolute date through getLocalizedDate with the caller's type.
     */
    fun getLocalizedAgoTimeString(timestamp: Long, systemLanguageCode: String, type: LocalizationType): String {
        val current = System.currentTimeMillis()
        val millis = current - timestamp

        return when {
            millis < 1.minutes.inWholeMilliseconds -> {
                if (systemLanguageCode == "zh-CN") "刚刚"
                else LangSet["time_now"]
            }

            millis < 1.hours.inWholeMilliseconds -> {
                LangSet["time_min"]
                    .replaceLangSet((millis / 1.minutes.inWholeMilliseconds).toString()).toString()
            }

            millis < 1.days.inWholeMilliseconds -> {
                LangSet["time_hour"]
                    .replaceLangSet((millis / 1.hours.inWholeMilliseconds).toString()).toString()
            }

            else -> {
                getLocalizedDate(timestamp = timestamp, systemLanguageCode = systemLanguageCode, type = type)
            }
        }
    }

    /**
     * Formats the current device time in the default locale, independent of any language code.
     */
    fun formatToday(pattern: DatePattern): String = SimpleDateFormat(pattern.value, Locale.getDefault())
        .format(Date())

    fun getProDueDateString(timestamp: Long, systemLanguageCode: String, type: LocalizationType): String {
        val date = getLocalizedDate(
            timestamp = timestamp,
            systemLanguageCode = systemLanguageCode,
            type = type,
        )
        // The date part follows the language code, while the appended time is always 24-hour HH:mm
        // in the device time zone.
        val time = DateFormat.format("HH:mm", Date(timestamp))

        return "$date, $time"
    }

    /**
     * Converts to UTC before formatting and appends a literal Z with three millisecond digits,
     * e.g. 0 becomes "1970-01-01T00:00:00.000Z".
     */
    fun toServerDateFormat(timestamp: Long): String =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

    /**
     * Each language group supplies YMD, YM, MD and a time variant. The remaining entries are fixed
     * layouts used directly through format or formatToday. Note that YM prints a two-digit year,
     * while the other YM variants print four digits.
     */
    enum class DatePattern(val value: String) {
        YMD("MMM dd yyyy"),
        YM("MMM yy"),
        MD("MMM dd"),
        MDY_HH_MM("MMM dd yyyy, HH:mm"),

        YMD_SPANISH("dd MMM yyyy"),
        YM_SPANISH("MMM yyyy"),
        MD_SPANISH("dd MMM"),
        DMY_HH_MM_SPANISH("dd MMM yyyy, HH:mm"),

        YMD_KOREAN("yyyy년 MM월 dd일"),
        YM_KOREAN("yyyy년 MM월"),
        MD_KOREAN("MM월 dd일"),
        YMD_HH_MM_KOREAN("yyyy년 MM월 dd일, HH:mm"),

        YMD_CHINESE("yyyy年 MM月 dd日"),
        YM_CHINESE("yyyy年 MM月"),
        MD_CHINESE("MM月 dd日"),
        YMD_HH_MM_CHINESE("yyyy年 MM月 dd日, HH:mm"),

        YMD_PERIOD("yyyy.MM.dd"),

        YMD_HYPHEN("yyyy-MM-dd"),

        YMD_SLASH_SPACE("yyyy / MM / dd"),

        YMD_SLASH("yy/MM/dd"),

        YMD_PERIOD_HH_MM("yyyy.MM.dd HH:mm"),

        YM_PERIOD("yyyy.MM"),
    }

    /**
     * Selects which of the four entries a language group's table returns.
     */
    enum class LocalizationType { YM, YMD, MD, YMD_TIME }
}
