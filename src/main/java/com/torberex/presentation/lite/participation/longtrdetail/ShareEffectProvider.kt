/*
 * Wraps an already built share effect so that every call returns that same instance.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal class ShareEffectProvider(
    private val effect: PartLongTranslationDetailEffect.ShareEffect
) : () -> PartLongTranslationDetailEffect {
    override fun invoke(): PartLongTranslationDetailEffect {
        return effect
    }
}
