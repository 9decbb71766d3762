/*
 * Saves one AI Plus history entry through the repository's insertWithDeleteOldestItem, as a
 * Unit-returning use case on the injected dispatcher.
 */
package com.torberex.domain.usecase.aiplus

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class InsertAiPlusHistoryUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<InsertAiPlusHistoryUseCase.Params, Unit>(ioDispatcher) {

    /**
     * Any removal of older entries happens inside the repository; this method only forwards the
     * fields.
     */
    override suspend fun execute(params: Params) {
        aiPlusRepository.insertWithDeleteOldestItem(
            params.content,
            params.result,
            params.languagePair,
            params.docType
        )
    }

    /**
     * Content and result are both Strings, so swapping them still compiles; keep the field order
     * matching the repository's positional arguments.
     */
    data class Params(
        val content: String,
        val result: String,
        val languagePair: LanguagePair,
        val docType: String
    )
}
