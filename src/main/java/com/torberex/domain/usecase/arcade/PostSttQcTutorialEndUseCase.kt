/*
 * Wraps the single repository call postSttQcTutorialEnd as a flow use case that takes no input,
 * and hands the injected dispatcher to the FlowUseCase base class.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.TutorialEndInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PostSttQcTutorialEndUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, TutorialEndInfoEntity>(ioDispatcher) {
    /**
     * The flow is cold, so the repository call runs only when it is collected. Its result is
     * emitted once, and any exception from the call reaches the collector.
     */
    override fun execute(params: Unit): Flow<TutorialEndInfoEntity> = flow {
        emit(arcadeRepository.postSttQcTutorialEnd())
    }
}
