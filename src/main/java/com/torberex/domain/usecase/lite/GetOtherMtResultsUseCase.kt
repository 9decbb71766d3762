/*
 * Asks the lite repository for other machine translation results of a text between a source and a
 * destination language id, passing every parameter through by name and returning the entity
 * unchanged.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.lite.OtherMtResultsEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetOtherMtResultsUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetOtherMtResultsUseCase.Params, OtherMtResultsEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): OtherMtResultsEntity {
        return liteRepository.getOtherMtResults(
            content = params.content,
            srcLangId = params.srcLangId,
            dstLangId = params.dstLangId,
            isAiplusAvailable = params.isAiplusAvailable,
            aiplusToneInfo = params.aiplusToneInfo,
        )
    }

    data class Params(
        val content: String,
        val srcLangId: Int,
        val dstLangId: Int,
        val isAiplusAvailable: Boolean? = null,
        val aiplusToneInfo: String? = null,
    )
}
