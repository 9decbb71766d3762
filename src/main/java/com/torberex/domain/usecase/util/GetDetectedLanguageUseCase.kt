/*
 * Turns a detection confidence and a content language code into a LanguageDetectionResult by
 * asking LanguageListRepository, exposed as a cold Flow. The injected dispatcher goes to the
 * FlowUseCase base, and each collection runs the repository call once.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.translate.LanguageDetectionResult
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDetectedLanguageUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetDetectedLanguageUseCase.Params, LanguageDetectionResult>(ioDispatcher) {

    data class Params(val confidence: Double, val contentLanguageCode: String)

    override fun execute(params: Params): Flow<LanguageDetectionResult> {
        return flow {
            // Any exception thrown by the repository is not caught here, so it reaches the
            // collector through the flow.
            emit(languageListRepository.getDetectedLanguage(params.confidence, params.contentLanguageCode))

        }

    }
}
