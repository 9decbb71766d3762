/*
 * Resolves the system language id by chaining two use cases that return a Result, not by calling
 * repositories. The code from the first step feeds the language lookup, and the resulting id is
 * wrapped in DomainTypeModel.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.Result
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSystemLanguageIdUseCase @Inject constructor(
    private val getSystemLanguageCodeUseCase: GetSystemLanguageCodeUseCase,
    private val getLanguageByCodeUseCase: GetLanguageByCodeUseCase,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, DomainTypeModel<Int>>(
    ioDispatcher
) {

    override suspend fun execute(params: Unit): DomainTypeModel<Int> {
        val codeResult = getSystemLanguageCodeUseCase(Unit)
        // A Failure is unwrapped back into its exception and thrown, so a failed code lookup ends
        // execute at once and the language lookup never runs.
        val code = when (codeResult) {
            is Result.Success -> codeResult.data.value
            is Result.Failure -> throw codeResult.exception
        }

        // This step runs only after the code step succeeded, and the code is passed on unchanged
        // in Params.
        val languageResult = getLanguageByCodeUseCase(
            GetLanguageByCodeUseCase.Params(code)
        )
        // A lookup failure is thrown the same way, so execute either returns an id or throws.
        val language = when (languageResult) {
            is Result.Success -> languageResult.data
            is Result.Failure -> throw languageResult.exception
        }

        return DomainTypeModel(language.id)
    }
}
