/*
 * Sends the same content-block request to the user repository as a one-shot suspend call,
 * returning None instead of emitting through a Flow.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.None
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class BlockContentUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<BlockContentUseCase.Params, None>(ioDispatcher) {

    /**
     * Only userId is required; report type, detail and content id default to null and are
     * forwarded as they are.
     */
    data class Params(
        val userId: Long,
        val reportTypeEntity: ReportTypeEntity? = null,
        val typeDetail: ReportTypeDetailEntity? = null,
        val contentId: Long? = null
    )

    override suspend fun execute(params: Params): None {
        userRepository.blockContent(
            params.userId,
            params.reportTypeEntity,
            params.typeDetail,
            params.contentId
        )
        /**
         * Returned only after blockContent completes; a thrown exception propagates to the caller
         * instead.
         */
        return None
    }

}
