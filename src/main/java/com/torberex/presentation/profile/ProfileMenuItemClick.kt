/*
 * Menu click handler that sends the account info or pro feature effect to the profile, matching
 * the clicked item id.
 */
package com.torberex.presentation.profile

import android.view.MenuItem

internal class ProfileMenuItemClick(
    private val profile: Profile
) : (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_account_info -> profile.sendEffect(ProfileEffect.AccountInfoEffect)
            R.id.menu_pro_feature -> profile.sendEffect(ProfileEffect.ProFeatureEffect)
        }
        // Every item is reported as handled, including unrecognised ids that send no effect.
        return true
    }
}
