/*
 * Fetches one translate request's detail by id from LiteRepository and returns it unchanged; the
 * injected dispatcher only goes to CoroutineUseCase.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTranslateRequestDetailUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetTranslateRequestDetailUseCase.Params, TranslateRequestDetail>(ioDispatcher) {

    override suspend fun execute(params: Params): TranslateRequestDetail {
        return liteRepository.getTranslateRequestDetail(params.id)
    }

    /**
     * Inline wrapper: a distinct parameter type that is a plain Long at runtime.
     */
    @JvmInline
    value class Params(val id: Long)
}
