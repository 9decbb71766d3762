/*
 * Holds a phone number with its numeric country code and smsDirectTrString.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class PhoneEntity(
    val phoneNumber: String,
    val countryCode: Int,
    val smsDirectTrString: String
) : DomainModel
