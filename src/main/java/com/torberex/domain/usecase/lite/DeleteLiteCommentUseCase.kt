/*
 * Deletes a comment from a request: execute passes the request type, requestId and commentId to
 * LiteRepository.deleteComment and returns its None result.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteLiteCommentUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteLiteCommentUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        return liteRepository.deleteComment(params.type, params.requestId, params.commentId)
    }

    /**
     * requestId and commentId are both Long, so swapping them in the repository call would still
     * compile.
     */
    data class Params(
        val type: RequestType,
        val requestId: Long,
        val commentId: Long
    )
}
