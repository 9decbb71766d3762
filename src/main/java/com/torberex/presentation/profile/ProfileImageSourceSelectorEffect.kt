/*
 * Deferred builder for the effect that shows the profile image source selector, wrapping the list
 * given at construction each time it is invoked.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.model.ProfileEditType

internal class ProfileImageSourceSelectorEffect(
    private val items: List<ProfileEditType>
) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.ShowProfileImageSourceSelector(
            items
        )
    }

}
