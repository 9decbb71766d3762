/*
 * Wraps a translate-result deep link in the effect that navigates to the translation result.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.deeplink.DeepLink

class OnTranslationResultButtonClickEffect(
    private val deepLink: DeepLink.TranslateResult,
) : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect {
        return TextTranslationEffect.NavigateToTranslationResult(deepLink)
    }
}
