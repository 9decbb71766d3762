/*
 * Returns the language last used for proofreading: the stored id is read once from
 * PreferenceRepository and looked up through GetLanguageByIdUseCase, falling back to
 * DEFAULT_PROOFREAD_LANGUAGE.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.DEFAULT_PROOFREAD_LANGUAGE
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetRecentProofreadLanguageUseCase @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, LanguageInfoEntity>(ioDispatcher) {
    override suspend fun execute(params: Unit): LanguageInfoEntity {
        // first() reads only the current stored value, so later preference changes do not affect
        // this call.
        val languageId = preferenceRepository.getRecentProofreadLanguageId().first()
        // Integer.MAX_VALUE stands for no stored language
        if (languageId == Integer.MAX_VALUE) {
            return DEFAULT_PROOFREAD_LANGUAGE
        }
        return try {
            // Failure is rethrown so the catch can sort it: NoSuchElementException yields the
            // default, while any other exception leaves this method.
            when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(languageId))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        } catch (e: NoSuchElementException) {
            DEFAULT_PROOFREAD_LANGUAGE
        }
    }
}
