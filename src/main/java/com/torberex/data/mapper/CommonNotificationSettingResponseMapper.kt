/*
 * Builds the marketing notification setting from the common settings response. The shared fromYn
 * extension turns the event email and event push flags into booleans.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.CommonNotificationSettingResponse
import com.torberex.domain.model.settings.MarketingNotificationSetting

object CommonNotificationSettingResponseMapper : Mapper<CommonNotificationSettingResponse, MarketingNotificationSetting> {
    override fun mapDomain(input: CommonNotificationSettingResponse): MarketingNotificationSetting {
        return MarketingNotificationSetting(
            enableEventEmail = input.enableEventEmail.fromYn(),
            enableEventPush = input.enableEventPush.fromYn()
        )
    }

}
