/*
 * Holds a participation timestamp and a language code and turns them into a year-month label; the
 * default -1 means no period is chosen and shows localized whole-period text.
 */
package com.torberex.presentation.arcade.model

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

data class HistoryParticipateDate(
    val participateDate: Long = -1,
    val systemLanguageCode: String = "en",
) {

    // 연/월 형식
    fun getLocalizedYMDate(): String {
        // -1 is the "no date" value, so it is checked before any formatting.
        return if (participateDate == -1L) {
            LangSet.get("ac_sttqc_history_period_entire")
        } else {
            DateUtils.getLocalizedDate(
                participateDate,
                systemLanguageCode,
                DateUtils.LocalizationType.YM
            )
        }
    }

    /**
     * Keeps the same -1 check, but ignores systemLanguageCode and uses a fixed dotted year-month
     * pattern.
     */
    fun getYMDateWithDot(): String {
        return if (participateDate == -1L) {
            LangSet.get("ac_sttqc_history_period_entire")
        } else {
            DateUtils.format(participateDate, DateUtils.DatePattern.YM_PERIOD)
        }
    }

}
