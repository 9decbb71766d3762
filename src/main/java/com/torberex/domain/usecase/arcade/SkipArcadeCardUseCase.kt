/*
 * A suspending use case that skips an arcade card. Execute unpacks the two ids from Params, asks
 * the repository to skip that card, and returns the play info it gets back.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SkipArcadeCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SkipArcadeCardUseCase.Params, ArcadePlayInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): ArcadePlayInfoEntity {
        // Both ids are Long, so the compiler would not catch a swap. Named arguments keep cardId
        // and feedCardId in their right places.
        return arcadeRepository.skipCard(
            cardId = params.cardId,
            feedCardId = params.feedCardId
        )
    }

    /**
     * Both ids are required. Unlike ReportCardUseCase.Param, there is no optional reason.
     */
    data class Params(
        val cardId: Long,
        val feedCardId: Long
    )
}
