/*
 * Wraps the repository's objection-reason lookup for one Long id in a cold Flow. Nothing is
 * fetched until the flow is collected, and each collection calls the repository again.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeObjectionReasonEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetArcadeObjectionListUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
): FlowUseCase<Long, List<ArcadeObjectionReasonEntity>>(ioDispatcher) {

    /**
     * Emits the whole list as a single value and then completes. A repository exception reaches
     * the collector instead of an emission.
     */
    override fun execute(params: Long): Flow<List<ArcadeObjectionReasonEntity>> = flow {
        arcadeRepository.getObjectionReasons(params).apply {
            emit(this)
        }
    }

}
