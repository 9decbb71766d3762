/*
 * Immutable pro notification setting with an SMS flag and a phone number.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class ProNotificationSetting(
    val enableSMS: Boolean,
    val phoneNumber: String
) : DomainModel
