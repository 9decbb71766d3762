/*
 * Immutable marketing notification choices, with separate flags for event email and event push.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class MarketingNotificationSetting(
    val enableEventEmail: Boolean,
    val enableEventPush: Boolean
) : DomainModel
