/*
 * Suspending counterpart of the flow-based recent-translation use case, where one call returns the
 * repository's recent list directly.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRecentTranslatesUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, List<TranslateRecentEntity>>(ioDispatcher) {

    /**
     * Params is Unit, so every call is the same plain repository read, with no filtering or
     * mapping here.
     */
    override suspend fun execute(params: Unit): List<TranslateRecentEntity> {
        return translateRepository.getRecentTranslates()
    }

}
