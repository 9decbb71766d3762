/*
 * Resolves the source language for translation. It reads the stored id once, returns the default
 * when none is stored, and otherwise looks the id up and falls back to the default on
 * NoSuchElementException.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetTranslateFromLanguageUseCase @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): LanguageInfoEntity {
        // first() takes only the current stored id. It sits outside the try, so a failure here
        // reaches the caller instead of yielding the default.
        val fromLanguageId = preferenceRepository.getTranslateFromLanguageId().first()
        // Int.MAX_VALUE means no source language has been stored
        return if (fromLanguageId == Int.MAX_VALUE) {
            DEFAULT_TRANSLATION_FROM_LANGUAGE
        } else {
            try {
                // A Failure rethrows its exception. For example, if stored id 42 fails with
                // NoSuchElementException, the default is returned, while any other exception
                // propagates.
                when (val result = getLanguageByIdUseCase(
                    GetLanguageByIdUseCase.Params(fromLanguageId)
                )) {
                    is Result.Success -> result.data
                    is Result.Failure -> throw result.exception
                }
            } catch (e: NoSuchElementException) {
                DEFAULT_TRANSLATION_FROM_LANGUAGE
            }
        }
    }
}
