/*
 * Exposes the user's arcade statistics as a cold Flow with one value, which calls the repository
 * each time it is collected.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetArcadeStatisticsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int?, ArcadeUserStatisticsEntity>(ioDispatcher) {
    /**
     * A null params is passed straight to the repository rather than rejected here. The flow emits
     * once and completes.
     */
    override fun execute(params: Int?): Flow<ArcadeUserStatisticsEntity> = flow {
        arcadeRepository.getArcadeUserStatistics(params).apply {
            emit(this)
        }
    }

}
