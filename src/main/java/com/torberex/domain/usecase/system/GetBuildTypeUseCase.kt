/*
 * Fetches the build type from the system repository as a DomainTypeModel holding a String, running
 * as a CoroutineUseCase on the injected dispatcher.
 */
package com.torberex.domain.usecase.system

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.SystemRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetBuildTypeUseCase @Inject constructor(
    private val systemRepository: SystemRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainTypeModel<String> {
        // The repository's result is returned as is, with no unwrapping or mapping here.
        return systemRepository.getBuildType()
    }
}
