/*
 * Builds a ProfileStickyScrollViewScrollListener from a view binding, pairing it with the Profile
 * supplied at construction.
 */
package com.torberex.presentation.profile

import databinding.FragmentProfileBinding

private class ProfileStickyScrollListenerFactory(
    private val profile: Profile
) : Function1<FragmentProfileBinding, ProfileStickyScrollViewScrollListener> {
    /**
     * Each call creates a new listener, and every such listener shares the same profile.
     */
    override fun invoke(binding: FragmentProfileBinding): ProfileStickyScrollViewScrollListener {
        return ProfileStickyScrollViewScrollListener(
            profile = profile,
            binding = binding
        )
    }
}
