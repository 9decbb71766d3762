/*
 * Wraps an already built translate-input effect in a lambda that returns it unchanged.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun NavigateToTranslateInputEffectProvider(
    effect: PartLongTranslationDetailEffect.NavigateTranslateInputEffect
) = {
    effect
}
