/*
 * Declares the suspending source from which the country repository reads its country list.
 */
package com.torberex.data.repository.country

import com.torberex.domain.model.country.CountryInfoEntity

interface CountryRemoteDataSource {
    suspend fun getCountries(): List<CountryInfoEntity>
}
