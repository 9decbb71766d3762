/*
 * Fetches service info for a cache policy by delegating straight to the repository. The injected
 * dispatcher is only passed to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.service

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.ServiceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceInfoUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CachePolicy, ServiceInfoEntity>(ioDispatcher) {

    /**
     * Holds no state, so repeated calls each go to the repository, whose cache policy decides the
     * source.
     */
    override suspend fun execute(params: CachePolicy): ServiceInfoEntity {
        return serviceRepository.getServiceInfo(params)
    }
}
