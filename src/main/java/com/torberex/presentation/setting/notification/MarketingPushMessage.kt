/*
 * Builds the push-consent confirmation text: an agree or disagree line chosen by checked, the
 * current date in parentheses, then a reset notice, each followed by a newline.
 */
package com.torberex.presentation.setting.notification

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

class MarketingPushMessage(
    private val checked: Boolean,
) : () -> String {

    override fun invoke(): String {
        return StringBuilder().apply {
            append(
                if (checked) LangSet["mkt_agree_p"]
                else LangSet["mkt_disagree_p"]
            )
            appendLine()
            // The date is read each time invoke runs, not when the object is created.
            append("(${DateUtils.format(DateUtils.DatePattern.YMD_PERIOD)})")
            appendLine()
            append(LangSet["mkt_disagree_reset"])
            appendLine()
        }.toString()
    }
}
