/*
 * Reads the recent-translation history. execute ignores its Unit parameter and returns the
 * translate repository's list model as is, with no filtering or mapping in between.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTranslateRecentListUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, DomainListModel<TranslateRecentEntity>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainListModel<TranslateRecentEntity> {
        return translateRepository.getTranslateRecent()
    }
}
