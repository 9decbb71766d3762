/*
 * Builds a language picker navigation effect that carries the captured language pair and
 * ClickFrom.From, marking the source side as the one clicked.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.common.ClickFrom

internal class FromLanguagePickerProvider(
    private val currentState: ImageTranslationState
): () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.NavigateLanguagePicker(
            currentState.languagePair,
            ClickFrom.From
        )
    }
}
