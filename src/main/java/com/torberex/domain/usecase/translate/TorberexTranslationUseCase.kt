/*
 * Fetches a translation from the repository, passes the AI translation through unchanged and, when
 * asked, trims the list of similar translations.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Cap on similar translations when limitSize is true.
 */
private const val MAX_ITEM_SIZE = 3

class TorberexTranslationUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<TorberexTranslationUseCase.Params, TranslationResult>(ioDispatcher) {

    override suspend fun execute(params: Params): TranslationResult {
        return translateRepository.translateByTorberex(
            content = params.content,
            fromLangId = params.fromLangId,
            toLangId = params.toLangId,
        ).let {
            TranslationResult(
                aiTranslation = it.aiTranslation,
                similarTranslations = if(params.limitSize) {
                    it.similarTranslations.take(MAX_ITEM_SIZE)
                }else {
                    it.similarTranslations
                }
            )
        }
    }

    class Params(
        val content: String,
        val fromLangId: Int,
        val toLangId: Int,
        val limitSize:Boolean = false
    )
}
