/*
 * Picks the language-set code for a device language. It asks the supported-language check whether
 * the system code is supported as a LangSet, and uses the English code when it is not.
 */
package com.torberex.domain.usecase.langset

import com.torberex.domain.LanguageConst
import com.torberex.domain.Result
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.CheckSupportedLanguageTypeUseCase

import javax.inject.Inject

import kotlin.jvm.JvmInline

import kotlinx.coroutines.CoroutineDispatcher

class GetSupportedLangSetCodeUseCase @Inject constructor(
    private val checkSupportedLanguageTypeUseCase: CheckSupportedLanguageTypeUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetSupportedLangSetCodeUseCase.Params, DomainTypeModel<String>>(ioDispatcher) {
    override suspend fun execute(params: Params): DomainTypeModel<String> {
        val result = checkSupportedLanguageTypeUseCase(
            CheckSupportedLanguageTypeUseCase.Params(
                languageType = LanguageType.LangSet,
                languageCode = params.systemLangCode
            )
        )

        // A failed check is rethrown rather than defaulted, so the error leaves execute instead of
        // falling back to English.
        return when (result) {
            is Result.Success -> {
                // Only an explicit false triggers the fallback: an unsupported "ko" becomes
                // English's code, while a supported "ko" is returned unchanged.
                DomainTypeModel(
                    if (result.data.value == false) LanguageConst.English.code
                    else params.systemLangCode
                )
            }

            is Result.Failure -> throw result.exception
        }
    }

    @JvmInline
    value class Params(
        val systemLangCode: String
    )
}
