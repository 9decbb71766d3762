/*
 * Loads image-collect categories for an Int key and wraps the repository's list in a cold Flow.
 * The dispatcher is passed to the base class.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ImageCollectCategoryEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetImageCollectCategorysUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, List<ImageCollectCategoryEntity>>(ioDispatcher) {

    /**
     * apply hands the fetched list to emit as this, so the flow yields exactly that list once and
     * then completes.
     */
    override fun execute(params: Int): Flow<List<ImageCollectCategoryEntity>> = flow {
        arcadeRepository.getImageCollectCategorys(params).apply {
            emit(this)
        }
    }

}
