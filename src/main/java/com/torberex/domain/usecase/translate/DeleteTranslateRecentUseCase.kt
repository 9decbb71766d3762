/*
 * Removes one recent translation through TranslateRepository, matched by its content and its from
 * and to language ids, then reloads the list through GetTranslateRecentListUseCase.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.Result
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Deletes one recent translation and returns the recent list as it is after the deletion.
 */
class DeleteTranslateRecentUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    private val getTranslateRecentListUseCase: GetTranslateRecentListUseCase,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<TranslateRecentEntity, DomainListModel<TranslateRecentEntity>>(ioDispatcher) {

    override suspend fun execute(params: TranslateRecentEntity): DomainListModel<TranslateRecentEntity> {
        translateRepository.deleteRecentTranslate(params.content, params.fromLangId, params.toLangId)
        // A failed reload rethrows its exception from execute, though the delete call before it
        // has already returned.
        return when (val result = getTranslateRecentListUseCase(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }
}
