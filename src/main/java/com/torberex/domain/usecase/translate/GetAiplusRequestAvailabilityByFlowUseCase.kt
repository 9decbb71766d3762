/*
 * Turns the repository's request-availability check into a cold flow that emits one
 * AiplusRequestAvailableEntity; GetAiplusRequestAvailabilityUseCase returns the same value through
 * a plain suspend call.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAiplusRequestAvailabilityByFlowUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, AiplusRequestAvailableEntity>(ioDispatcher) {

    /**
     * The check runs again for each collector, so collecting twice makes two repository calls; an
     * exception ends the flow with no emission.
     */
    override fun execute(params: Unit): Flow<AiplusRequestAvailableEntity> = flow {
        emit(aiPlusRepository.getAiplusRequestAvailability())
    }
}
