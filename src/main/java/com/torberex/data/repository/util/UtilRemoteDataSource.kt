/*
 * Declares two suspending country lookups: one yields domain CountryInfoEntity values, the other
 * raw CountryResponse objects.
 */
package com.torberex.data.repository.util

import com.torberex.data.model.remote.util.CountryResponse
import com.torberex.domain.model.country.CountryInfoEntity

interface UtilRemoteDataSource {
    suspend fun getCountries(): List<CountryInfoEntity>

    suspend fun getCountryList(): List<CountryResponse>
}
