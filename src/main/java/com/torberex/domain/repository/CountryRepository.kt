/*
 * Declares two reads of the country list: one as a plain List, the other wrapped in
 * DomainListModel.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.DomainListModel

interface CountryRepository {
    suspend fun getCountries(): List<CountryInfoEntity>

    suspend fun getCountryList(): DomainListModel<CountryInfoEntity>
}
