/*
 * Coroutine use case that returns the repository's DomainListModel for a LanguageType unchanged,
 * wrapper included; the one-shot variant returns only its list.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetLanguageByTypeUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<LanguageType, DomainListModel<LanguageInfoEntity>>(ioDispatcher) {

    /**
     * Takes the LanguageType directly as params, with no Params wrapper, and hands it to getByType
     * unchanged.
     */
    override suspend fun execute(params: LanguageType): DomainListModel<LanguageInfoEntity> {
        return languageListRepository.getByType(params)
    }
}
