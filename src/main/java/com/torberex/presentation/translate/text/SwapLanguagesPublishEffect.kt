/*
 * Singleton returning PublishLanguageChangeEvent, the same effect that UpdateLanguagePublishEffect
 * produces.
 */
package com.torberex.presentation.translate.text

object SwapLanguagesPublishEffect : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.PublishLanguageChangeEvent
}
