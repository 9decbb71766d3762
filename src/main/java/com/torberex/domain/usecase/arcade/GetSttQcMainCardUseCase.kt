/*
 * Fetches one SttQc main card, keyed by a Long, and exposes it as a Flow with a single value.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetSttQcMainCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, SttQcPlayEntity>(ioDispatcher) {

    override fun execute(params: Long): Flow<SttQcPlayEntity> {
        // params is passed to the repository unchanged; nothing here checks it, so zero or
        // negative values reach the repository as they are.
        return flow { emit(arcadeRepository.getSttQcMainCard(params)) }
    }
}
