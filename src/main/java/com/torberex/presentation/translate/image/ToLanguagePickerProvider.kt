/*
 * Builds a language picker navigation effect that carries the captured language pair and
 * ClickFrom.To, marking the target side as the one clicked.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.common.ClickFrom

internal class ToLanguagePickerProvider(
    private val currentState: ImageTranslationState
): () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.NavigateLanguagePicker(
            currentState.languagePair,
            ClickFrom.To
        )

    }
}
