/*
 * Fetches all languages of one LanguageType as a plain list by unwrapping the DomainListModel from
 * the repository, while GetLanguageByTypeUseCase keeps that wrapper.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetLanguageByTypeOnsShotUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<LanguageType, List<LanguageInfoEntity>>(ioDispatcher){

    /**
     * Only the list property is kept, so any other data on the repository's model is dropped here.
     */
    override suspend fun execute(params: LanguageType): List<LanguageInfoEntity> {
        return languageListRepository.getByType(params).list
    }
}
