/*
 * Callback that, when invoked, has the given profile navigate to the profile deep link.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.ext.navigate
import deeplink.DeepLink

internal class NavigateToDeepLink(
    private val profile: Profile
) : () -> Unit {

    override fun invoke() {
        profile.navigate(DeepLink.ProfileLink)
    }
}
