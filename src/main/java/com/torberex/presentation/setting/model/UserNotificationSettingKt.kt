/*
 * Maps the domain notification-setting entities to UI models, with one toUiModel extension per
 * section; the aggregate mapper calls each section mapper, and those copy flags and strings field
 * by field.
 */
@file:JvmName("UserNotificationSettingKt")

package com.torberex.presentation.setting.model

import com.torberex.domain.model.settings.CrowdNotificationSettingEntity
import com.torberex.domain.model.settings.MarketingNotificationSettingEntity
import com.torberex.domain.model.settings.NotificationRestrictionSettingEntity
import com.torberex.domain.model.settings.ProNotificationSettingEntity
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.presentation.common.model.toUiModel

fun UserNotificationSettingEntities.toUiModel(): UserNotificationSetting {
    return UserNotificationSetting(
        crowd = crowd.toUiModel(),
        restriction = restriction.toUiModel(),
        pro = pro.toUiModel(),
        marketing = marketing.toUiModel()
    )
}

/**
 * usingLanguageEntities is passed through unchanged, while nativeLanguage goes through the
 * toUiModel imported from the common model package.
 */
fun CrowdNotificationSettingEntity.toUiModel(): CrowdNotificationSetting {
    return CrowdNotificationSetting(
        isEnabled = this.isEnabled,
        nativeLanguage = nativeLanguage.toUiModel(),
        usingLanguages = usingLanguageEntities
    )
}

/**
 * The start and end strings are copied as they are, without parsing.
 */
fun NotificationRestrictionSettingEntity.toUiModel(): NotificationRestrictionSetting {
    return NotificationRestrictionSetting(
        enableEtiquette = this.enableEtiquette,
        start = this.start,
        end = this.end,
        dailyMaxCount = when (dailyMaxCount) {
            // The raw count is compared with each limit's value in turn, and any count equal to
            // none of Three, Five, Seven or Ten becomes Limitless, so an unexpected count never
            // fails the mapping.
            DailyNotificationLimit.Three.value -> DailyNotificationLimit.Three
            DailyNotificationLimit.Five.value -> DailyNotificationLimit.Five
            DailyNotificationLimit.Seven.value -> DailyNotificationLimit.Seven
            DailyNotificationLimit.Ten.value -> DailyNotificationLimit.Ten
            else -> DailyNotificationLimit.Limitless
        }
    )
}

fun ProNotificationSettingEntity.toUiModel(): ProNotificationSetting {
    return ProNotificationSetting(
        enableSMS = this.enableSMS,
        phoneNumber = this.phoneNumber
    )
}

/**
 * enableEvent is taken from the entity's email flag and enablePush from its push flag.
 */
fun MarketingNotificationSettingEntity.toUiModel(): MarketingNotificationSetting {
    return MarketingNotificationSetting(
        enableEvent = this.enableEventEmail,
        enablePush = this.enableEventPush,
        allowPersonalInfo = this.allowPersonalInfo
    )
}
