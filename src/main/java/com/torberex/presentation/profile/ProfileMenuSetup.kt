/*
 * Inflates the profile menu, then shows the account info item only when the profile is not the
 * user's own.
 */
package com.torberex.presentation.profile

import android.view.Menu
import android.view.MenuInflater

internal class ProfileMenuSetup(
    private val profile: Profile
) : (Menu, MenuInflater) -> Unit {

    override fun invoke(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        // The safe call skips this if the item is absent.
        menu.findItem(R.id.menu_account_info)?.isVisible = !profile.isOwnProfile
    }
}
