/*
 * State reducer that replaces the whole LanguagePair in one copy, so the source and target
 * languages change together.
 */
package com.torberex.presentation.translate.image

import com.torberex.domain.model.language.LanguagePair

internal class LanguagePairUpdate(
    private val language: LanguagePair
): (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(languagePair = language)
    }
}
