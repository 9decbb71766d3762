/*
 * Holds a participation timestamp with a language code and turns it into two month-level strings.
 * Both fall back to a localized whole-period label when the timestamp is -1.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

data class SttQcParticipateDate(
    val participateDate: Long = -1,
    val systemLanguageCode: String = "en"
) {
    val localizedYMDate: String
        get() = if (participateDate == -1L) {
            LangSet.get("ac_sttqc_history_period_entire")
        } else {
            DateUtils.getLocalizedDate(participateDate, systemLanguageCode, DateUtils.LocalizationType.YM)
        }

    val yMDateWithDot: String
        get() = if (participateDate == -1L) {
            LangSet.get("ac_sttqc_history_period_entire")
        } else {
            DateUtils.format(participateDate, DateUtils.DatePattern.YM_PERIOD)
        }
}
