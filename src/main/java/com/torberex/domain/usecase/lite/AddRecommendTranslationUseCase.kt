/*
 * Adds a recommendation for a translation by passing the id in Params to
 * LiteRepository.addRecommendTranslation and returning its None result.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class AddRecommendTranslationUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddRecommendTranslationUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        return liteRepository.addRecommendTranslation(params.id)
    }

    /**
     * Because Params is an inline value class, at runtime it is usually just the bare Long id.
     */
    @JvmInline
    value class Params(val id: Long)
}
