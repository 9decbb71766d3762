/*
 * Builds a copy effect carrying the translation text from the state captured at construction, not
 * from the state at invoke time.
 */
package com.torberex.presentation.translate.image

internal class CopyTranslationEffectProvider(
    private val currentState: ImageTranslationState
): () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.CopyTranslationEffect(
            currentState.translation
        )
    }
}
