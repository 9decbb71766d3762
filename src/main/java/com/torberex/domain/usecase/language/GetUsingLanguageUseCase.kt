/*
 * Emits the repository's languages of type UsingLanguage once, as a single list, through a cold
 * flow. The I/O dispatcher goes straight to the FlowUseCase base.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUsingLanguageUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<LanguageInfoEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<LanguageInfoEntity>> = flow {
        // The repository is queried only when a collector starts, and again for each new
        // collection.
        emit(languageListRepository.getByTypes(LanguageType.UsingLanguage))
    }
}
