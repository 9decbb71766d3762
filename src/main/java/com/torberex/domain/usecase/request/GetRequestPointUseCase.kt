/*
 * Gets a recommended point spec for some content and a language pair from the request repository.
 * Callers build a Params value, and execute passes its fields on as positional arguments, turning
 * the content-type enum into its code. The repository's result comes back unchanged.
 */
package com.torberex.domain.usecase.request

import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRequestPointUseCase @Inject constructor(
    private val requestRepository: RequestRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetRequestPointUseCase.Params, RecommendPointSpecEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): RecommendPointSpecEntity {
        // The argument order must match getRequestPointSpec. Both language ids are Int, so
        // swapping them would still compile and would silently reverse the direction.
        return requestRepository.getRequestPointSpec(
            params.content,
            params.fromLangId,
            params.toLangId,
            params.contentType.code,
            params.isTranslate
        )
    }

    data class Params(
        val content: String,
        val fromLangId: Int,
        val toLangId: Int,
        val contentType: TranslateContentType,
        val isTranslate: Boolean
    )
}
