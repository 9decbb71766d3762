/*
 * Wraps the repository's code lookup as a coroutine use case: the code inside Params goes straight
 * to getByCode, and the dispatcher is only forwarded to the CoroutineUseCase base, which decides
 * where execute runs.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import kotlin.jvm.JvmInline

/**
 * Looks up a language by its code. A missing language reaches callers as a Failure.
 */
class GetLanguageByCodeUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLanguageByCodeUseCase.Params, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): LanguageInfoEntity {
        return languageListRepository.getByCode(params.code)
    }

    /**
     * Because it is a type argument of the base class, this value class is boxed at runtime.
     */
    @JvmInline
    value class Params(val code: String)
}
