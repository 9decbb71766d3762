/*
 * Suspends on aiPlusRepository.getAiplusRequestAvailability and returns its
 * AiplusRequestAvailableEntity unchanged; GetAiplusRequestAvailabilityByFlowUseCase provides the
 * flow-based variant.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAiplusRequestAvailabilityUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, AiplusRequestAvailableEntity>(ioDispatcher) {

    /**
     * Unit params: the availability call needs no input, and its failures are passed on uncaught.
     */
    override suspend fun execute(params: Unit): AiplusRequestAvailableEntity {
        return aiPlusRepository.getAiplusRequestAvailability()
    }
}
