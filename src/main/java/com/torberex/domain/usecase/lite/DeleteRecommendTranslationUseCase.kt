/*
 * Removes a translation recommendation by passing the id in Params to
 * LiteRepository.deleteRecommendTranslation and returning its None result, mirroring
 * AddRecommendTranslationUseCase.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class DeleteRecommendTranslationUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteRecommendTranslationUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        return liteRepository.deleteRecommendTranslation(params.id)
    }

    /**
     * As an inline value class over a single Long, the id typically travels unboxed at runtime.
     */
    @JvmInline
    value class Params(val id: Long)
}
