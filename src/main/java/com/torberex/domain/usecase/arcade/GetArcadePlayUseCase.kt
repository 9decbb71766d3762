/*
 * Fetches play info for one feed card in a given language pair through a single suspending
 * repository call. The dispatcher is handed to the base use case.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetArcadePlayUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
): CoroutineUseCase<GetArcadePlayUseCase.Params, ArcadePlayInfoEntity>(ioDispatcher) {
    /**
     * Bundles the three inputs so the base use case can take a single parameter value. Because it
     * is a data class, two Params with equal fields compare equal.
     */
    data class Params(
        val nativeLanguageId: Int,
        val learningLanguageId: Int,
        val feedCardId: Long
    )
    /**
     * Returns the repository result unchanged, and any exception it throws propagates to the
     * caller.
     */
    override suspend fun execute(params: Params): ArcadePlayInfoEntity {
        return arcadeRepository.getPlayInfo(
            nativeLanguageId = params.nativeLanguageId,
            learningLanguageId = params.learningLanguageId,
            feedCardId = params.feedCardId
        )
    }
}
