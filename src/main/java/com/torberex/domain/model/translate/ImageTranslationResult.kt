/*
 * Bundles the OCR result of an image with the translation of it.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class ImageTranslationResult(
    val ocr: OCRResultEntity,
    val translation: TranslationResult
) : DomainModel
