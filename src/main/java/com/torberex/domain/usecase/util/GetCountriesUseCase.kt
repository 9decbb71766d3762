/*
 * Emits the country list from the country repository as one value. The flow builder is cold, so
 * the repository is queried again each time the flow is collected, and the Unit params are
 * ignored.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.repository.CountryRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCountriesUseCase @Inject constructor(
    private val countryRepository: CountryRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<CountryInfoEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<CountryInfoEntity>> = flow {
        emit(countryRepository.getCountries())
    }
}
