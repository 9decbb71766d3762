/*
 * Fetches speaking statistics for the given string key from the repository and delivers them as a
 * one-value flow each time it is collected.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSpeakingStatsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, ArcadeMissionStatsEntity>(ioDispatcher) {

    /**
     * The string parameter reaches the repository unchanged, with no check for empty or malformed
     * values, and the call runs only when the flow is collected.
     */
    override fun execute(params: String): Flow<ArcadeMissionStatsEntity> = flow {
        emit(
            arcadeRepository.getSpeakingStats(params)
        )
    }
}
