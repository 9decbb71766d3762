/*
 * Saves an edited translation: execute passes all six Params fields, in declaration order, to
 * LiteRepository.editTranslation and returns its None result.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class EditTranslationUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<EditTranslationUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        // reqId and resId are both Long, so a swap here would still compile.
        return liteRepository.editTranslation(
            params.reqId,
            params.resId,
            params.translation,
            params.langId,
            params.checkSimilarityValidation,
            params.memo
        )
    }

    /**
     * This use case neither reads nor validates checkSimilarityValidation or langId; it only
     * forwards them.
     */
    data class Params(
        val reqId: Long,
        val resId: Long,
        val translation: String,
        val langId: Int,
        val checkSimilarityValidation: Boolean,
        val memo: String
    )
}
