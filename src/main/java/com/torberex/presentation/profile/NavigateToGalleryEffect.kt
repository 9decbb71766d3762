/*
 * Stateless singleton that returns the NavigateToGallery effect on each call.
 */
package com.torberex.presentation.profile

internal object NavigateToGalleryEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.NavigateToGallery
    }
}
