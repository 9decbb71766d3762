/*
 * Reducer that copies an image translation result into the state. The OCR part supplies rudId and
 * the recognized text, and the translation part supplies the AI translation text and the similar
 * translations list. It leaves isLoadingTranslation unchanged, so clearing that flag is left to
 * TranslatingStateReset.
 */
package com.torberex.presentation.translate.image

import com.torberex.domain.model.translate.ImageTranslationResult

internal class TranslationResultStateUpdate(
    private val result: ImageTranslationResult
): (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(
            rudId = result.ocr.rudId,
            ocrText = result.ocr.text,
            translation = result.translation.aiTranslation.translation,
            similarTranslateList = result.translation.similarTranslations
        )
    }
}
