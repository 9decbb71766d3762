/*
 * Runs a one-shot suspending translation lookup through the repository's translateByES call. It
 * returns the ElasticSearchResult directly, with no Flow wrapping.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ElasticTranslationUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ElasticTranslationUseCase.Params, ElasticSearchResult>(ioDispatcher) {

    /**
     * The repository result, or any exception it throws, passes straight back through the
     * CoroutineUseCase base with no extra processing.
     */
    override suspend fun execute(params: Params): ElasticSearchResult {
        return translateRepository.translateByES(
            params.content,
            params.fromLangId,
            params.toLangId
        )
    }

    /**
     * This is a plain class, not a data class, so two Params with equal fields are not equal by
     * value.
     */
    class Params(
        val content: String,
        val fromLangId: Int,
        val toLangId: Int
    )
}
