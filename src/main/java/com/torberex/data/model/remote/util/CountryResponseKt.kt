/*
 * Maps a country response to CountryInfoEntity; the code string is not carried over.
 */
package com.torberex.data.model.remote.util

import com.torberex.domain.model.country.CountryInfoEntity

fun CountryResponse.toDomain(): CountryInfoEntity {
    return CountryInfoEntity(
        countryId = id,
        countryName = name,
        callingCode = callingCode
    )
}
