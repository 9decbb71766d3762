/*
 * Loads the detail of one image-collect card by its Int id, as a cold Flow built over a single
 * repository call.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetImageCollectCardDetailUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, ArcadeImageCollectCardDetailEntity>(ioDispatcher) {

    /**
     * The repository call runs only when the flow is collected. Its result is emitted once,
     * unchanged, and any failure surfaces to the collector.
     */
    override fun execute(params: Int): Flow<ArcadeImageCollectCardDetailEntity> = flow {
        arcadeRepository.getImageCollectCardDetail(params).apply {
            emit(this)
        }
    }
}
