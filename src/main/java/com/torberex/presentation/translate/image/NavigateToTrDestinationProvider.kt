/*
 * Builds the navigation effect to a translate destination from a state snapshot taken at
 * construction. It forwards the OCR text, the source and target language ids, the file path and
 * rudId, and it always passes null for the last two arguments.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.translate.model.TranslateDestination

internal class NavigateToTrDestinationProvider(
    private val destination: TranslateDestination,
    private val currentState: ImageTranslationState
): () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.NavigateToTrDestination(
            destination,
            currentState.ocrText,
            currentState.languagePair.from.id,
            currentState.languagePair.to.id,
            currentState.filePath,
            currentState.rudId,
            null,
            null
        )
    }
}
