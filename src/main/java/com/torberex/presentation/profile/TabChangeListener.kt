/*
 * Forwards tab selection to the profile by tab position and ignores null tabs. Reselecting a tab
 * also calls changeTab, so the profile may receive the position that is already active.
 */
package com.torberex.presentation.profile

import com.google.android.material.tabs.TabLayout
import listener.SimpleTabSelectedListener

internal class TabChangeListener(
    private val profile: Profile
) : SimpleTabSelectedListener() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        tab?.let { profile.changeTab(it.position) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        super.onTabReselected(tab)
        tab?.let { profile.changeTab(it.position) }
    }
}
