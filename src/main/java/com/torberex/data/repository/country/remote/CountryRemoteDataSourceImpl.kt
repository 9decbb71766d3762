package com.torberex.data.repository.country.remote

import com.torberex.data.model.remote.util.toDomain
import com.torberex.data.repository.country.CountryRemoteDataSource
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.country.CountryInfoEntity
import javax.inject.Inject

class CountryRemoteDataSourceImpl @Inject constructor(
    private val utilApi: UtilApi
) : CountryRemoteDataSource {
    override suspend fun getCountries(): List<CountryInfoEntity> {
        // There is no try/catch, so any exception from the API call reaches the caller unchanged.
        return utilApi.getCountryList().map { it.toDomain() }
    }
}
