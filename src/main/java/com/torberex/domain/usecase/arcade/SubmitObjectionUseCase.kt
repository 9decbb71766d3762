/*
 * Submits an objection for a card through the repository, then loads that card's history entry by
 * the same id and returns it, so the caller gets the record as it stands after the objection.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.Result
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitObjectionUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val getArcadeHistoryByIdUseCase: GetArcadeHistoryByIdUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitObjectionUseCase.Params, ArcadeHistoryEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): ArcadeHistoryEntity {
        arcadeRepository.submitObjection(params.cardId, params.reasonId, params.etcReason)
        // A Failure from the lookup is rethrown, so a failed reload fails the whole call even
        // though the objection was already submitted.
        return when (val result = getArcadeHistoryByIdUseCase(GetArcadeHistoryByIdUseCase.Params(params.cardId))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    data class Params(val cardId: Long, val reasonId: Long, val etcReason: String? = null)
}
