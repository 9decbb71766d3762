/*
 * Bundles the four notification setting values into one immutable object whose generated equality
 * compares all four parts.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class UserNotificationSettingEntities(
    val crowd: CrowdNotificationSettingEntity,
    val restriction: NotificationRestrictionSettingEntity,
    val pro: ProNotificationSettingEntity,
    val marketing: MarketingNotificationSettingEntity
) : DomainModel
