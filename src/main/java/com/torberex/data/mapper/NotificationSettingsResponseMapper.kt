package com.torberex.data.mapper

import com.torberex.data.model.remote.NotificationSettingsResponse
import com.torberex.domain.model.settings.UserNotificationSettingEntities

object NotificationSettingsResponseMapper : Mapper<NotificationSettingsResponse, UserNotificationSettingEntities> {

    override fun mapDomain(input: NotificationSettingsResponse): UserNotificationSettingEntities {
        // input.crowd feeds two mappers: the crowd settings, and separately the daily time and
        // count restriction parsed from that same response.
        return UserNotificationSettingEntities(
            crowd = CrowdNotificationSettingResponseMapper.mapDomain(input.crowd),
            crowdRestriction = NotificationRestrictionMapper.mapDomain(input.crowd),
            pro = ProNotificationSettingResponseMapper.mapDomain(input.pro),
            common = CommonNotificationSettingResponseMapper.mapDomain(input.common)
        )
    }
}
