/*
 * Records one recent translation entry by passing the given entity straight to the translate
 * repository's insert. Once that call returns, it reports completion with None and carries no data
 * back.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AddRecentTranslationHistoryUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<TranslateRecentEntity, None>(ioDispatcher) {

    override suspend fun execute(params: TranslateRecentEntity): None {
        translateRepository.insertTranslateRecent(params)
        return None
    }
}
