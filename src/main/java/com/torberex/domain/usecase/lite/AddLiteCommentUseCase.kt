/*
 * Adds a comment to a request: execute forwards the three Params fields unchanged to
 * LiteRepository.addComment and returns the None it gets back.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is passed to CoroutineUseCase only and is not stored as a field here.
 */
class AddLiteCommentUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddLiteCommentUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        return liteRepository.addComment(params.type, params.id, params.comment)
    }

    data class Params(
        val type: RequestType,
        val id: Long,
        val comment: String
    )
}
