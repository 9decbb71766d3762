/*
 * Returns service info for a cache policy as one suspending result, passing the policy unchanged
 * to the repository. The dispatcher is only handed to the UseCase base.
 */
package com.torberex.domain.usecase.service

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.ServiceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceInfoOneShotUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<CachePolicy, ServiceInfoEntity>(ioDispatcher) {

    /**
     * No caching or error handling happens here, so repository failures reach the base class
     * unchanged.
     */
    override suspend fun execute(params: CachePolicy): ServiceInfoEntity {
        return serviceRepository.getServiceInfo(params)
    }
}
