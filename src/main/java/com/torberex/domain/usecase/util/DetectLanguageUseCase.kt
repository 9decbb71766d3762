/*
 * Detects the language of a text and maps it to language info. The repository's first detection
 * must pass a confidence threshold and a crowd-translation support check before it is looked up by
 * code. A failed check yields NotDetected, while failures from the two helper use cases are
 * rethrown as exceptions.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.Result
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.model.translate.LanguageDetectionResult
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.CheckSupportedLanguageTypeUseCase
import com.torberex.domain.usecase.language.GetLanguageByCodeUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DetectLanguageUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    private val checkSupportedLanguageTypeUseCase: CheckSupportedLanguageTypeUseCase,
    private val getLanguageByCodeUseCase: GetLanguageByCodeUseCase,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<String, LanguageDetectionResult>(ioDispatcher) {

    override suspend fun execute(params: String): LanguageDetectionResult {
        // Only the first entry of the detection list is used; an empty list returns NotDetected at
        // once.
        val detectedLanguage =
            utilRepository.detectLanguage(params).list.firstOrNull()
                ?: return LanguageDetectionResult.NotDetected

        if (!verifyResult(detectedLanguage)) {
            return LanguageDetectionResult.NotDetected
        }
        val languageInfo = mapLanguageInfoByCode(detectedLanguage.code)
        return LanguageDetectionResult.Detected(languageInfo)
    }

    // Accepts a detection only when it is confident enough and the language is supported for crowd translation.
    private suspend fun verifyResult(detectedLanguage: LanguageDetectionEntity): Boolean {
        // The comparison is strict, so a confidence of exactly 0.2 is rejected while 0.21 passes.
        if (!(detectedLanguage.confidence > CONFIDENCE_THRESHOLD)) {
            return false
        }

        // A Failure from the support check is thrown rather than treated as unsupported, so it
        // escapes execute.
        return when (
            val result = checkSupportedLanguageTypeUseCase.invoke(
                CheckSupportedLanguageTypeUseCase.Params(LanguageType.CrowdTr, detectedLanguage.code)
            )
        ) {
            is Result.Success -> result.data.value
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Resolves the detected code to full language info; a Failure here is rethrown, not turned
     * into NotDetected.
     */
    private suspend fun mapLanguageInfoByCode(languageCode: String): LanguageInfoEntity {
        return when (
            val result = getLanguageByCodeUseCase.invoke(
                GetLanguageByCodeUseCase.Params(languageCode)
            )
        ) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    companion object {
        private const val CONFIDENCE_THRESHOLD = 0.2
    }
}
