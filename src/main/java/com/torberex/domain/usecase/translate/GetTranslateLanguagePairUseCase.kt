/*
 * Builds a language pair from two other use cases, asking for the source language first and the
 * target language second.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTranslateLanguagePairUseCase @Inject constructor(
    private val getTranslateFromLanguageUseCase: GetTranslateFromLanguageUseCase,
    private val getTranslateToLanguageUseCase: GetTranslateToLanguageUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, LanguagePair>(ioDispatcher) {

    /**
     * Each Result is unwrapped, and a Failure rethrows its exception. Kotlin evaluates constructor
     * arguments left to right, so a failed from-language lookup means the to-language use case is
     * never called and no pair is built.
     */
    override suspend fun execute(params: Unit): LanguagePair {
        return LanguagePair(
            when (val result = getTranslateFromLanguageUseCase(Unit)) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            },
            when (val result = getTranslateToLanguageUseCase(Unit)) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        )
    }
}
