/*
 * Formats a voice event's start and end as localized year-month-day dates in the event's system
 * language, joined as "start ~ end".
 */
package com.torberex.presentation.event.util.ext

import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.event.model.VoiceEvent

fun VoiceEvent.getEventDate(): String {
    val start = DateUtils.getLocalizedDate(startAt, systemLangCode, DateUtils.LocalizationType.YMD)
    val end = DateUtils.getLocalizedDate(endAt, systemLangCode, DateUtils.LocalizationType.YMD)
    return "$start ~ $end"
}
