/*
 * Exposes the repository's SttQc level list as a cold Flow that emits exactly one list each time
 * it is collected.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetSttQcLevelInfosUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<LevelInfoEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<LevelInfoEntity>> {
        // The repository call runs only when the flow is collected and runs again on each new
        // collection; any exception it throws reaches the collector.
        return flow { emit(arcadeRepository.getSttQcLevelInfos()) }
    }
}
