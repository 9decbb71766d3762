/*
 * Reducer that builds a fresh loaded state from saved notification settings, ignoring the previous
 * state; each settings group is mapped to its own section.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.presentation.common.langset.LangSet
import settings.NotificationSettings

private class RequestSettings(
    private val settings: NotificationSettings
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState {
        // Info takes its origin from the crowd language, and the section's enabled flag is also
        // given to info and to each language item.
        val crowd = with(settings.crowd) {
            CrowdNotificationState(
                enabled = enabled,
                info = CrowdNotificationInfo(
                    origin = language.origin,
                    enabled = enabled
                ),
                languages = languages.map { it.toLanguageItem(enabled) }
            )
        }

        // Limit labels follow declaration order, with Limitless shown as the LangSet string for
        // "all", so an index equal to a value's ordinal picks that value's label.
        val etiquette = with(settings.etiquette) {
            EtiquetteState(
                enabled = enabled,
                startTime = startTime,
                endTime = endTime,
                limits = DailyNotificationLimit.values()
                    .map { if (it == DailyNotificationLimit.Limitless) LangSet.getString("all") else it.value },
                limit = limit.ordinal
            )
        }

        val marketing = MarketingState(settings.marketing.emailEnabled, settings.marketing.smsEnabled)

        val proSms = ProSmsState(settings.proSms.enabled, settings.proSms.smsEnabled)

        return NotificationSettingsState.Loaded(crowd, etiquette, proSms, marketing)
    }
}
