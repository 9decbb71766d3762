/*
 * Builds the alert effect that handleRequestCheck sends for HasNotActiveTranslator. Both the
 * source and target language names come from the state captured at construction and are rendered
 * with the IMAGE display type.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType

internal class EmptyTranslatorAlertEffectProvider(
    private val currentState: ImageTranslationState
): () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.ShowEmptyTranslatorAlert(
            currentState.languagePair.from.displayName(LanguageDisplayType.IMAGE),
            currentState.languagePair.to.displayName(LanguageDisplayType.IMAGE)
        )
    }
}
