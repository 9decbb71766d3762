/*
 * Stateless singleton that returns the UpdateProfileImageComplete effect on each call.
 */
package com.torberex.presentation.profile

internal object UpdateProfileImageCompleteEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.UpdateProfileImageComplete
    }
}
