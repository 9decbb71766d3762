/*
 * Delivers the SttQc mission stats from the repository as a Flow that emits one value and then
 * completes.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetSttQcStatsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ArcadeMissionStatsEntity>(ioDispatcher) {

    override fun execute(params: Unit): Flow<ArcadeMissionStatsEntity> {
        // With Unit params, every collection sends the same repository request; nothing is cached
        // here, so each collector triggers a fresh fetch.
        return flow { emit(arcadeRepository.getSttQcStats()) }
    }
}
