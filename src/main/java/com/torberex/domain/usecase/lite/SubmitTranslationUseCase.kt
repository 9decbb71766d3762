/*
 * Sends a translation submission to LiteRepository in one suspending call. Each Params field is
 * passed through, and the repository's None is returned unchanged; the dispatcher is only handed
 * on to the CoroutineUseCase base class.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitTranslationUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitTranslationUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return liteRepository.submitTranslation(
            id = params.id,
            translate = params.translation,
            memo = params.memo,
            checkSimilarityValidation = params.checkSimilarityValidation,
            mtType = params.mtType
        )
    }

    /**
     * The field translation is passed as the repository's translate argument. mtType may be null,
     * and the similarity check flag is forwarded without any logic applied here.
     */
    data class Params(
        val id: Long,
        val translation: String,
        val memo: String,
        val checkSimilarityValidation: Boolean,
        val mtType: String?
    )
}
