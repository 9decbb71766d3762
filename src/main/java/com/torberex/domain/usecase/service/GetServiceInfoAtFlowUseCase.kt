/*
 * Wraps the service-info lookup as a cold flow that calls the repository with the given cache
 * policy and emits that one result. The injected dispatcher is only handed to the FlowUseCase
 * base.
 */
package com.torberex.domain.usecase.service

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.ServiceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetServiceInfoAtFlowUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<CachePolicy, ServiceInfoEntity>(ioDispatcher) {

    /**
     * Nothing runs until collection, and each new collection repeats the repository call.
     */
    override fun execute(params: CachePolicy): Flow<ServiceInfoEntity> = flow {
        emit(serviceRepository.getServiceInfo(params))
    }
}
