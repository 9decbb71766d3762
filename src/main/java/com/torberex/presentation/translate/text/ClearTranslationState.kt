/*
 * Resets a state's translation results, loading flags and warnings, keeping input and every other
 * field unchanged through copy.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.Warnings
import com.torberex.presentation.translate.ext.emptyTranslation
import kotlin.collections.emptyList

object ClearTranslationState : (TextTranslationState) -> TextTranslationState {
    /**
     * Both loading flags go to false, so no loading indicator outlives the clear.
     */
    override fun invoke(state: TextTranslationState): TextTranslationState = state.copy(
        aiTranslation = emptyTranslation,
        similarTranslations = emptyList(),
        isAiTranslationLoading = false,
        isSimilarTranslationsLoading = false,
        warnings = Warnings.None
    )
}
