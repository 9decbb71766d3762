/*
 * Handles toolbar menu clicks, and the setting item opens the ArcadeSetting deep link.
 */
package com.torberex.presentation.arcade.dashboard

import android.view.MenuItem
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navigateTo
import deeplink.DeepLink

internal class ArcadeDashboardMenuItemListener(private val dashboard: ArcadeDashboard) : Function1<MenuItem, Boolean> {
    @Override
    public override fun invoke(setupMenu: MenuItem): Boolean {
        if (setupMenu.getItemId() == R.id.menu_setting) {
            dashboard.navigateTo(DeepLink.ArcadeSetting);
        }
        // Returns true for every item, including ones not matched above, so each click counts as
        // handled.
        return true;
    }
}
