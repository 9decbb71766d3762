package com.torberex.domain.usecase.translate

import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetTranslateToLanguageUseCase @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getSystemLanguageUseCase: GetSystemLanguageUseCase,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): LanguageInfoEntity {
        // Reads only the currently saved id; first() stops collecting after one value.
        val lastLanguage = preferenceRepository.getTranslateToLanguageId().first()
        // Resolved only when the saved id is not found, so a system-language failure does not
        // affect a saved id that is found.
        suspend fun defLanguage(): LanguageInfoEntity = when (val result = getSystemLanguageUseCase(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        // Falls back to the system language when the saved id is not found
        return try {
            when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(lastLanguage))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        } catch (e: NoSuchElementException) {
            // Only NoSuchElementException falls back here; any other lookup failure propagates to
            // the caller.
            defLanguage()
        }
    }
}
