package com.torberex.domain.enums

import java.time.LocalDate
import java.time.ZoneId

/**
 * The date range of the arcade history list: All has no bounds, Today runs from the start of
 * today to the start of tomorrow in the device's time zone.
 */
enum class ArcadeDateFilter {
    All, Today;

    fun getStartTimeInMillis(): Long? = when (this) {
        All -> null
        Today -> LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    fun getEndTimeInMillis(): Long? = when (this) {
        All -> null
        Today -> LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}
