/*
 * Lazily builds the marketing snackbar shown after a push-consent change: an opt-in or opt-out
 * title plus a two-bullet body.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

class PushSettingSnackbarEffect(private val checked: Boolean) : () -> NotificationSettingsEffect {

    override fun invoke(): NotificationSettingsEffect {
        val title = LangSet.get(if (checked) "mkt_agree_p" else "mkt_disagree_p")

        // trimIndent strips the shared indent, and today's date is read when invoked, not when
        // constructed.
        val content = """
                • ${LangSet.get("mkt_set_date_ttl")} : ${DateUtils.formatToday(DateUtils.DatePattern.YMD_HYPHEN)}
                • ${LangSet.get("mkt_disagree_reset")}
            """.trimIndent()
        return NotificationSettingsEffect.ShowMarketingSnackbar(title, content)
    }
}
