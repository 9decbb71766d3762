/*
 * Immutable value of three marketing flags: event email, event push and the personal-info
 * permission.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class MarketingNotificationSettingEntity(
    val enableEventEmail: Boolean,
    val enableEventPush: Boolean,
    val allowPersonalInfo: Boolean
) : DomainModel
