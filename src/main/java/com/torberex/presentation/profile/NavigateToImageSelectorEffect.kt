/*
 * Stateless singleton that returns the NavigateToImageSelector effect on each call.
 */
package com.torberex.presentation.profile

internal object NavigateToImageSelectorEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.NavigateToImageSelector
    }
}
