/*
 * Wraps one content-block request to the user repository in a cold Flow, so the call runs only
 * when the flow is collected and then emits a single Unit.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockContentAtFlowUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<BlockContentAtFlowUseCase.Params, Unit>(ioDispatcher) {

    /**
     * Only userId is required; the other fields default to null and reach blockContent unchanged.
     */
    data class Params(
        val userId: Long,
        val reportTypeEntity: ReportTypeEntity? = null,
        val typeDetail: ReportTypeDetailEntity? = null,
        val contentId: Long? = null
    )

    override fun execute(params: Params): Flow<Unit> = flow {
        userRepository.blockContent(
            params.userId,
            params.reportTypeEntity,
            params.typeDetail,
            params.contentId
        )
        /**
         * Reached only if blockContent returns; if it throws, collectors get the exception and no
         * value.
         */
        emit(Unit)
    }

}
