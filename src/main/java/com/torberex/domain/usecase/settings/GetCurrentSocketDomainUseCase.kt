/*
 * Reads the stored socket domain once and wraps the string in a DomainTypeModel, handing the
 * injected dispatcher to the UseCase base class.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetCurrentSocketDomainUseCase@Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainTypeModel<String> {
        // first() suspends until the flow emits, keeps only that value and cancels collection; it
        // throws if the flow completes without emitting.
        return DomainTypeModel(preferenceRepository.getCurrentSocketDomain().first())
    }
}
