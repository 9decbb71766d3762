/*
 * Returns the image-collect cards for a Long key as a cold Flow, fetching from the repository anew
 * on every collection.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetImageCollectCardsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<ArcadeImageCollectCardEntity>>(ioDispatcher) {

    /**
     * The list is emitted as one value, even when it is empty, and then the flow completes.
     */
    override fun execute(params: Long): Flow<List<ArcadeImageCollectCardEntity>> = flow {
        arcadeRepository.getImageCollectCards(params).apply {
            emit(this)
        }
    }
}
