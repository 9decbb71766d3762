/*
 * Loads the detail list of one long translate request by its id from the lite repository and
 * returns it unchanged through the coroutine base use case.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLongTranslateRequestDetailUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLongTranslateRequestDetailUseCase.Params, DomainListModel<LongTranslateRequestDetail>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainListModel<LongTranslateRequestDetail> {
        return liteRepository.getLongTranslateRequestDetail(params.id)
    }

    /**
     * Inline wrapper of the id; passed as a generic type argument it is boxed.
     */
    @JvmInline
    value class Params(val id: Long)
}
