/*
 * Singleton effect provider that handleRequestCheck sends when the check reports HasNotVerify.
 */
package com.torberex.presentation.translate.image

internal object NavigateAccountInfoEffectProvider: () -> ImageTranslationEffect {
    override fun invoke(): ImageTranslationEffect {
        return ImageTranslationEffect.NavigateAccountInfo
    }
}
