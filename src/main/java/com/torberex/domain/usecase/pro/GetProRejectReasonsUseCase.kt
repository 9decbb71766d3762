/*
 * Fetches the list of reasons a pro can choose from when rejecting a request, for the request type
 * passed as the parameter.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Get pro reject reasons
 */
class GetProRejectReasonsUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<RequestType, DomainListModel<RejectReasonEntity>>(ioDispatcher) {
    /**
     * The RequestType goes to the repository as is, with no filtering here. By contrast,
     * AnswerProRequestUseCase throws for any type other than Translation and Proofread.
     */
    override suspend fun execute(params: RequestType): DomainListModel<RejectReasonEntity> {
        return proRepository.getRejectReasons(params)
    }
}
