/*
 * Loads the translation detail for a request id by passing the Long parameter unchanged to
 * ProRepository.getTranslateDetail and returning its ProTranslateDetail. The dispatcher goes to
 * the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetProTranslationDetailUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, ProTranslateDetail>(ioDispatcher) {

    override suspend fun execute(params: Long): ProTranslateDetail {
        return proRepository.getTranslateDetail(params)
    }
}
