/*
 * Stateless tab setup strategy passed to TabLayoutMediator for the intro pager.
 */
package com.torberex.app.ui.arcade.intro;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurator INSTANCE = new TabConfigurator();

    TabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
