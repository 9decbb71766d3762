/*
 * Singleton returning PublishLanguageChangeEvent, the same effect that SwapLanguagesPublishEffect
 * returns.
 */
package com.torberex.presentation.translate.text

object UpdateLanguagePublishEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect {
        return TextTranslationEffect.PublishLanguageChangeEvent
    }
}
