/*
 * Formats seconds as minutes and seconds, converts zoned times, and exposes a Seoul start-of-day
 * instant.
 */
package com.torberex.presentation.common.util

import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

// start 12:00 AM (00:00)
private val NoonInSeoul = ZonedDateTime.now(ZoneId.of("Asia/Seoul"))
    .with(LocalTime.of(0, 0))

/**
 * @param time time in seconds
 */
fun formatTime(time: Float): String {
    // Example: 125.7 gives "2:05"; fractions of a second are dropped.
    val minutes = (time / 60).toInt()
    val seconds = (time % 60).toInt()
    return String.format("%d:%02d", minutes, seconds)
}

fun convertTimeToTargetZone(dateTime: ZonedDateTime, targetZone: ZoneId): ZonedDateTime {
    return dateTime.withZoneSameInstant(targetZone)
}

/**
 * Returns the value computed once at initialization, keeping that day's date.
 */
fun getNoonInSeoul(): ZonedDateTime = NoonInSeoul
