/*
 * Builds a three-line localized message: the consent text, a date in parentheses, then the
 * mkt_agree_reset text.
 */
package com.torberex.presentation.mypage

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

class SignUpCompleteMessage(private val isAllowEventPush: Boolean) : () -> String {
    override fun invoke(): String = buildString {
        // Uses the mkt_agree key when event push is allowed, otherwise mkt_disagree.
        appendLine(LangSet["mkt_agree".takeIf { isAllowEventPush } ?: "mkt_disagree"])
        // The YMD_PERIOD pattern formats the date, and appendLine leaves every line, including the
        // last, ending in a newline.
        appendLine("(${DateUtils[DateUtils.DatePattern.YMD_PERIOD]})")
        appendLine(LangSet["mkt_agree_reset"])
    }
}
