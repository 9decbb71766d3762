/*
 * Reducer that copies a translation result's AI and similar translations into state and clears
 * both loading flags.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.translate.TranslationResult

class UpdateAiTranslationState(
    private val translationResult: TranslationResult
) : (TextTranslationState) -> TextTranslationState {
    /**
     * Warnings keep their value here, unlike in the clearing reducer.
     */
    override fun invoke(state: TextTranslationState): TextTranslationState = state.copy(
        aiTranslation = translationResult.aiTranslation,
        similarTranslations = translationResult.similarTranslations,
        isAiTranslationLoading = false,
        isSimilarTranslationsLoading = false
    )
}
