/*
 * Converts a PhoneResponse to a PhoneEntity; the arguments are positional, so their order must
 * match the constructor.
 */
package com.torberex.data.model.remote

import com.torberex.domain.model.user.PhoneEntity

fun PhoneResponse.toDomain(): PhoneEntity {
    return PhoneEntity(
        phoneNumber,
        countryCode,
        smsDirectTrString
    )
}
