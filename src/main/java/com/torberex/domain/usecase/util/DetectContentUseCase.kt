/*
 * Asks the utility repository to detect the language of the given text and emits the result once
 * per collection.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DetectContentUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, LanguageDetectionEntity>(ioDispatcher) {
    override fun execute(params: String): Flow<LanguageDetectionEntity> = flow {
        // A null from the repository becomes a default LanguageDetectionEntity, so collectors
        // always get one non-null value.
        val result = utilRepository.detectContent(params)
            ?: LanguageDetectionEntity()

        emit(result)
    }
}
