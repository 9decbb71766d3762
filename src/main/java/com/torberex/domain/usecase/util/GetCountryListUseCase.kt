/*
 * Returns the country list from CountryRepository as a DomainListModel. The use case takes no
 * input and adds no logic of its own, and the dispatcher is handed to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.repository.CountryRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCountryListUseCase @Inject constructor(
    private val countryRepository: CountryRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainListModel<CountryInfoEntity>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainListModel<CountryInfoEntity> {
        return countryRepository.getCountryList()
    }
}
