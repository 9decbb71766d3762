package com.torberex.data.mapper

import com.torberex.data.model.remote.NotificationSettingsResponse
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.toDomainAsCrowdNotificationSetting
import com.torberex.data.model.remote.toDomainAsNotificationRestrictionSetting
import com.torberex.domain.model.settings.UserNotificationSettingEntities

object NotificationSettingsResponseMapper : Mapper<NotificationSettingsResponse, UserNotificationSettingEntities> {

    override fun mapDomain(input: NotificationSettingsResponse): UserNotificationSettingEntities {
        // input.crowd feeds two mappings: the crowd settings, and separately the daily time and
        // count restriction parsed from that same response.
        return UserNotificationSettingEntities(
            crowd = input.crowd.toDomainAsCrowdNotificationSetting(),
            restriction = input.crowd.toDomainAsNotificationRestrictionSetting(),
            pro = input.pro.toDomain(),
            marketing = input.common.toDomain()
        )
    }
}
