/*
 * Fetches one arcade history entry by card id through ArcadeRepository, as a suspend use case.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetArcadeHistoryByIdUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetArcadeHistoryByIdUseCase.Params, ArcadeHistoryEntity>(
    ioDispatcher
) {

    override suspend fun execute(params: Params): ArcadeHistoryEntity {
        // Shares the getHistory name with the paged lookup but resolves to the overload taking a
        // single id.
        return arcadeRepository.getHistory(params.cardId)
    }

    /**
     * Because this is an inline value class, the cardId is usually passed unboxed while staying a
     * type distinct from a bare Long.
     */
    @JvmInline
    value class Params(
        val cardId: Long
    )
}
