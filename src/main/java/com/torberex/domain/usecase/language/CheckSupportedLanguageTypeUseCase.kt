/*
 * Reports whether a language code appears in the list the repository holds for one language type,
 * and wraps that boolean in a DomainTypeModel.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * check the [languageCode] is in [languageType] list
 */
class CheckSupportedLanguageTypeUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CheckSupportedLanguageTypeUseCase.Params, DomainTypeModel<Boolean>>(ioDispatcher) {

    data class Params(val languageType: LanguageType, val languageCode: String)

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        /**
         * The match is exact string equality on code, so a code differing only in case or region
         * does not match, and an empty list yields false.
         */
        val isExist = languageListRepository.getByType(params.languageType).list.any {
            it.code == params.languageCode
        }
        return DomainTypeModel(isExist)
    }
}
