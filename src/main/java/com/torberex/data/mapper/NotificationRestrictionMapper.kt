package com.torberex.data.mapper

import com.torberex.data.model.remote.CrowdNotificationSettingResponse
import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.model.settings.NotificationRestrictionSetting

object NotificationRestrictionMapper : Mapper<CrowdNotificationSettingResponse, NotificationRestrictionSetting> {

    override fun mapDomain(input: CrowdNotificationSettingResponse): NotificationRestrictionSetting {
        // dayAllowTime is hour then minute: "2230" gives fromHour "22", fromMinute "30"; "0024"
        // means not allowed. Under two characters, substring throws.
        return NotificationRestrictionSetting(
            isAllowed = !input.dayAllowTime.equals(other = "0024", ignoreCase = true),
            fromMinute = input.dayAllowTime.substring(2),
            fromHour = input.dayAllowTime.substring(0, 2),
            limit = when (input.dayLimit) {
                // Unknown limits fall back to Limitless.
                0 -> DailyNotificationLimit.Limitless
                3 -> DailyNotificationLimit.Three
                5 -> DailyNotificationLimit.Five
                7 -> DailyNotificationLimit.Seven
                10 -> DailyNotificationLimit.Ten
                else -> DailyNotificationLimit.Limitless
            }
        )
    }
}
