/*
 * Fetches a translation through the repository's translateByTorberex call and re-emits it as a
 * single TranslationResult. The similar-translation list can optionally be trimmed, and the AI
 * translation always passes through unchanged.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This cap applies when limitSize is set, and take keeps at most this many items. For example,
 * five similar translations become the first three, while two stay two.
 */
private const val MAX_ITEM_SIZE = 3

class TorberexTranslationByFlowUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<TorberexTranslationByFlowUseCase.Params, TranslationResult>(ioDispatcher) {

    override fun execute(params: Params): Flow<TranslationResult> = flow {
        val result = translateRepository.translateByTorberex(
            params.content,
            params.fromLangId,
            params.toLangId
        )

        // A new TranslationResult is built instead of emitting result, so the trimmed list can
        // replace the original one.
        emit(
            TranslationResult(
                result.aiTranslation,
                if (params.limitSize) result.similarTranslations.take(MAX_ITEM_SIZE)
                else result.similarTranslations
            )
        )

    }

    class Params(
        val content: String,
        val fromLangId: Int,
        val toLangId: Int,
        val limitSize: Boolean = false
    )

}
