/*
 * Immutable pairing of an SMS flag with a phone number string.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class ProNotificationSettingEntity(
    val enableSMS: Boolean,
    val phoneNumber: String
) : DomainModel
