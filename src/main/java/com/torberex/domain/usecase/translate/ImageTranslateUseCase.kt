/*
 * Translates the text found in an image. It resolves the path to a file, runs text recognition in
 * the source language, then hands the recognized text to TorberexTranslationUseCase with limitSize
 * set, so at most three similar translations come back. The recognition result and the translation
 * are returned together in ImageTranslationResult.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.Result
import com.torberex.domain.model.translate.ImageTranslationResult
import com.torberex.domain.model.translate.OCRResultEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ImageTranslateUseCase @Inject constructor(
    private val torberexTranslationUseCase: TorberexTranslationUseCase,
    private val utilRepository: UtilRepository,
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ImageTranslateUseCase.Params, ImageTranslationResult>
    (ioDispatcher) {

    override suspend fun execute(params: Params): ImageTranslationResult {
        val file = utilRepository.getFile(params.imageFilePath)
        val ocrResult = translateRepository.getImageText(file, params.fromLanguageId)
        // With no recognized text, the translation call is skipped and default recognition and
        // translation objects with no similar translations are returned.
        if (ocrResult.text.isEmpty()) {
            return ImageTranslationResult(
                ocr = OCRResultEntity(),
                translation = TranslationResult(
                    aiTranslation = Translation(),
                    similarTranslations = emptyList()
                )
            )
        }

        // A Failure from the nested use case is rethrown, so the error propagates out of execute
        // instead of producing a partial result.
        val translationResult = when (val result = torberexTranslationUseCase.invoke(
            TorberexTranslationUseCase.Params(
                content = ocrResult.text,
                fromLangId = params.fromLanguageId,
                toLangId = params.toLanguageId,
                limitSize = true
            )
        )) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        return ImageTranslationResult(
            ocr = ocrResult,
            translation = translationResult
        )
    }

    data class Params(
        val imageFilePath: String,
        val fromLanguageId: Int,
        val toLanguageId: Int
    )
}
