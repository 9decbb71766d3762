/*
 * Wraps a single repository lookup of image-collect guide info, keyed by an Int, as a flow that
 * emits once. The dispatcher is only handed to the FlowUseCase base constructor.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetImageCollectGuideInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, ArcadeImageCollectGuideInfoEntity>(ioDispatcher) {

    override fun execute(params: Int): Flow<ArcadeImageCollectGuideInfoEntity> {
        // The flow builder is cold, so the repository is called again on every collection, not
        // when execute runs. A thrown error reaches the collector.
        return flow { emit(arcadeRepository.getImageCollectGuideInfo(params)) }
    }

}
