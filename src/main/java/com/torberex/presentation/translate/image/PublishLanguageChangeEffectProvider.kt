/*
 * Singleton provider for the language change event effect, which onSwapClickEffect sends.
 */
package com.torberex.presentation.translate.image

internal object PublishLanguageChangeEffectProvider: () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.PublishLanguageChangeEvent
    }
}
