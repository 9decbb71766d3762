/*
 * Acts as a no-argument factory function returning a new ProfileBadgeAdapter on every call.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.ProfileBadgeAdapter

internal object BadgeAdapterFactory : () -> ProfileBadgeAdapter {
    override fun invoke(): ProfileBadgeAdapter {
        return ProfileBadgeAdapter()
    }
}
