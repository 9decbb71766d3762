/*
 * Loads the comments of one request: execute passes the request type and id to
 * LiteRepository.getCommentList and returns the DomainListModel of Comment it gets back unchanged.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLiteDetailCommentListUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLiteDetailCommentListUseCase.Params, DomainListModel<Comment>>(
    ioDispatcher
) {
    override suspend fun execute(params: Params): DomainListModel<Comment> {
        return liteRepository.getCommentList(params.type, params.id)
    }

    /**
     * type and id together select the request, as in AddLiteCommentUseCase and
     * DeleteLiteCommentUseCase.
     */
    data class Params(val type: RequestType, val id: Long)
}
