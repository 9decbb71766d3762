/*
 * Reads the stored timestamp of the last language change once and returns it wrapped in a
 * DomainTypeModel<Long>, built on CoroutineUseCase.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetLastLangSetTimeStampUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<Long>>(ioDispatcher) {

    /**
     * Only the first emitted value is used, so each call gives a snapshot rather than a stream of
     * updates.
     */
    override suspend fun execute(params: Unit): DomainTypeModel<Long> =
        DomainTypeModel(preferenceRepository.getLastLangSetTimeStamp().first())

}
