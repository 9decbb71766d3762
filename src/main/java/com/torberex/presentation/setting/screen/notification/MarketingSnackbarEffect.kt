/*
 * Builds the marketing consent snackbar when invoked, choosing the agreed or disagreed headline
 * from the checked flag.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

internal class MarketingSnackbarEffect(
    private val checked: Boolean
) : () -> NotificationSettingsEffect {
    override fun invoke(): NotificationSettingsEffect {
        val headline = LangSet.get(if (checked) "mkt_agree_e" else "mkt_disagree_e")
        // The body has two bullet lines: the localized date label with today's date in the
        // YMD_HYPHEN pattern, taken at invoke time, and then a localized reset note.
        val bodyText = "\u2022 " + LangSet.get("mkt_set_date_ttl") + " : " +
            DateUtils.formatToday(DateUtils.DatePattern.YMD_HYPHEN) + "\n\u2022 " +
            LangSet.get("mkt_disagree_reset")
        return NotificationSettingsEffect.ShowMarketingSnackbar(
            headline,
            bodyText
        )
    }
}
