/*
 * Coroutine use case that passes a wrapped numeric id to the repository's getById and returns the
 * language found; the dispatcher only goes to the CoroutineUseCase base, which controls where
 * execute runs.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import kotlin.jvm.JvmInline

/**
 * Lookup by numeric id. A missing language reaches callers as a Failure.
 */
class GetLanguageByIdUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLanguageByIdUseCase.Params, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): LanguageInfoEntity {
        return languageListRepository.getById(params.langId)
    }

    /**
     * Boxed when used as the base class's type argument; the id is passed on without any range
     * check.
     */
    @JvmInline
    value class Params(val langId: Int)
}
