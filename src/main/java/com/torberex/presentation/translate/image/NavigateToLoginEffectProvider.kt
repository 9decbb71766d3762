/*
 * Singleton effect provider that handleRequestCheck sends when the check reports NotSignIn.
 */
package com.torberex.presentation.translate.image

internal object NavigateToLoginEffectProvider: () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.NavigateToLogin
    }
}
