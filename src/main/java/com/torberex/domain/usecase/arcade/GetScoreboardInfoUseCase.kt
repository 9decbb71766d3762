/*
 * Loads the arcade scoreboard info from the arcade repository as a coroutine use case that takes
 * no input. The injected dispatcher is handed to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ScoreboardInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetScoreboardInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, ScoreboardInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): ScoreboardInfoEntity {
        // Returns the repository result unchanged, and any exception it throws propagates out of
        // execute.
        return arcadeRepository.getScoreBoardInfo()
    }
}
