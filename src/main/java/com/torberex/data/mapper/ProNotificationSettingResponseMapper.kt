/*
 * Converts a remote pro notification setting response into the domain model. The enableSMS flag
 * becomes a Boolean through fromYn, and tel is carried over as phoneNumber.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.ProNotificationSettingResponse
import com.torberex.domain.model.settings.ProNotificationSetting

internal object ProNotificationSettingResponseMapper :
    Mapper<ProNotificationSettingResponse, ProNotificationSetting> {
    override fun mapDomain(input: ProNotificationSettingResponse): ProNotificationSetting {
        return ProNotificationSetting(
            enableSMS = input.enableSMS.fromYn(),
            phoneNumber = input.tel
        )
    }
}
