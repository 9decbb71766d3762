/*
 * Serves the country list to the domain layer by passing each call straight to the injected remote
 * data source, keeping no state or cache of its own.
 */
package com.torberex.data.repository.country

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.repository.CountryRepository
import javax.inject.Inject

class CountryRepositoryImpl @Inject constructor(
    private val countryRemoteDataSource: CountryRemoteDataSource
) : CountryRepository {
    override suspend fun getCountries(): List<CountryInfoEntity> {
        return countryRemoteDataSource.getCountries()
    }

    /**
     * Wraps the same list in DomainListModel; each call goes to the data source again rather than
     * reusing a getCountries result.
     */
    override suspend fun getCountryList(): DomainListModel<CountryInfoEntity> {
        return DomainListModel(countryRemoteDataSource.getCountries())
    }
}
