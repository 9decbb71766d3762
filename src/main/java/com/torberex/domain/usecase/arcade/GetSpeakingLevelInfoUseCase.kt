/*
 * Turns the repository's list of speaking level infos into a flow that fetches and emits that list
 * once per collection.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSpeakingLevelInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<LevelInfoEntity>>(ioDispatcher) {

    /**
     * The flow builder is cold, so the repository is called only when a collector starts, each
     * collection repeats the call, and thrown errors reach the collector.
     */
    override fun execute(params: Unit): Flow<List<LevelInfoEntity>> = flow {
        emit(arcadeRepository.getSpeakingLevelInfos())
    }

}
