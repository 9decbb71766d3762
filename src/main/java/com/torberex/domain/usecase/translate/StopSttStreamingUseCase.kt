/*
 * Stops STT streaming through a flow that calls the repository's stop method and then emits a
 * single Unit.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.SttRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StopSttStreamingUseCase @Inject constructor(
    private val sttRepository: SttRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Unit>(ioDispatcher) {

    /**
     * The stop call runs only when the flow is collected, and each collection calls it again
     * before emitting Unit.
     */
    override fun execute(params: Unit): Flow<Unit> = flow {
        sttRepository.stopSttStreaming()
        emit(Unit)
    }
}
