/*
 * Adapts the remote data source's country data to domain types. getCountryList fetches once,
 * converts each element to a domain entity and wraps the result in DomainListModel. getCountries
 * hands back the data source's list unchanged, wrapped in a Flow.
 */
package com.torberex.data.repository

import com.torberex.data.model.remote.util.CountryResponse
import com.torberex.data.model.remote.util.toDomain
import com.torberex.data.repository.util.UtilRemoteDataSource
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.repository.CountryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountryRepositoryImpl @Inject constructor(
    private val utilRemoteDataSource: UtilRemoteDataSource
) : CountryRepository {

    override suspend fun getCountryList(): DomainListModel<CountryInfoEntity> {
        return DomainListModel(utilRemoteDataSource.getCountryList().map {
            (it as CountryResponse).toDomain()
        })
    }

    /**
     * The flow is cold: the remote call runs only when a collector starts, and again on each new
     * collection, emitting a single list each time.
     */
    override fun getCountries(): Flow<List<CountryInfoEntity>> = flow {
        emit(utilRemoteDataSource.getCountries())
    }
}
