package com.torberex.data.model.remote

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.settings.CrowdNotificationSettingEntity
import com.torberex.domain.model.settings.MarketingNotificationSettingEntity
import com.torberex.domain.model.settings.NotificationRestrictionSettingEntity
import com.torberex.domain.model.settings.ProNotificationSettingEntity
import com.torberex.domain.model.settings.UserNotificationSettingEntities

fun NotificationSettingsResponse.toDomain(): UserNotificationSettingEntities {
    return UserNotificationSettingEntities(
        crowd = crowd.toDomainAsCrowdNotificationSetting(),
        restriction = crowd.toDomainAsNotificationRestrictionSetting(),
        pro = pro.toDomain(),
        marketing = common.toDomain()
    )
}

/**
 * Only "0024" makes enableEtiquette false; that value is still split into hour "00" and minute "24".
 */
fun CrowdNotificationSettingResponse.toDomainAsNotificationRestrictionSetting(): NotificationRestrictionSettingEntity {
    // dayAllowTime holds two two-digit parts, split below
    val isAllowed = !dayAllowTime.equals("0024", ignoreCase = true)
    // dayAllowTime must have at least two characters or substring throws; for "0024", start
    // receives "24".
    val minute = dayAllowTime.substring(2)
    // The first two characters go to end, so "0024" yields end "00".
    val hour = dayAllowTime.substring(0, 2)
    // dayLimit is passed on as text, so 5 becomes "5".
    val limit = dayLimit.toString()

    return NotificationRestrictionSettingEntity(
        enableEtiquette = isAllowed,
        start = minute,
        end = hour,
        dailyMaxCount = limit
    )
}

/**
 * Reads only the request part of the crowd section, and the language list keeps the order it has
 * in the response.
 */
fun CrowdNotificationSettingResponse.toDomainAsCrowdNotificationSetting(): CrowdNotificationSettingEntity {
    return CrowdNotificationSettingEntity(
        isEnabled = fromYn(ynStr = request.status),
        nativeLanguage = request.nativeLanguage.toDomain(),
        usingLanguageEntities = request.languages.map { it.toDomain() }
    )
}

fun ProNotificationSettingResponse.toDomain(): ProNotificationSettingEntity {
    return ProNotificationSettingEntity(
        enableSMS = fromYn(ynStr = enableSMS),
        phoneNumber = tel
    )
}

/**
 * The common section supplies the three marketing consent flags.
 */
fun CommonNotificationSettingResponse.toDomain(): MarketingNotificationSettingEntity {
    return MarketingNotificationSettingEntity(
        enableEventEmail = fromYn(ynStr = enableEventEmail),
        enableEventPush = fromYn(ynStr = enableEventPush),
        allowPersonalInfo = fromYn(ynStr = allowPersonalInfo),
    )
}
