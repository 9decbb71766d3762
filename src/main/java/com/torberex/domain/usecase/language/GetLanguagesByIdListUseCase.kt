/*
 * Coroutine use case that resolves several ids in one call through the repository's getListByIds
 * and returns its DomainListModel unchanged; the flow-based id-list lookup uses a different
 * repository method and returns a bare list.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import kotlin.jvm.JvmInline

class GetLanguagesByIdListUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLanguagesByIdListUseCase.Params, DomainListModel<LanguageInfoEntity>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainListModel<LanguageInfoEntity> {
        return languageListRepository.getListByIds(params.ids)
    }

    /**
     * Wraps the id list so the base class gets a single typed parameter; the list goes to the
     * repository exactly as given.
     */
    @JvmInline
    value class Params(val ids: List<Int>)
}
