/*
 * Turns the crowd notification setting response into a NotificationRestrictionSetting: the
 * allowed-time string is split into two parts, and the numeric daily limit is matched to a
 * DailyNotificationLimit value.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.CrowdNotificationSettingResponse
import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.model.settings.NotificationRestrictionSetting

object NotificationRestrictionMapper : Mapper<CrowdNotificationSettingResponse, NotificationRestrictionSetting> {

    override fun mapDomain(input: CrowdNotificationSettingResponse): NotificationRestrictionSetting {
        // dayAllowTime is hour then minute: "2230" gives end "22", start "30"; "0024"
        // means not allowed. Under two characters, substring throws.
        return NotificationRestrictionSetting(
            enableEtiquette = !input.dayAllowTime.equals(other = "0024", ignoreCase = true),
            start = input.dayAllowTime.substring(2),
            end = input.dayAllowTime.substring(0, 2),
            dailyMaxCount = when (input.dayLimit) {
                // Only 3, 5, 7 and 10 map to a capped limit; 0 and any other number, such as 4 or
                // a negative, fall to Limitless, so unknown values are never rejected.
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
