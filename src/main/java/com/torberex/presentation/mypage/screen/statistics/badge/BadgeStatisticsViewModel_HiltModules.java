/*
 * Registers BadgeStatisticsViewModel with Hilt. BindsModule places the view model into a
 * string-keyed ViewModel map, and KeyModule contributes the same fully qualified class name to a
 * set of strings.
 */
package com.torberex.presentation.mypage.screen.statistics.badge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BadgeStatisticsViewModel_HiltModules {
  private BadgeStatisticsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the value returned by KeyModule.provide, or the map
     * entry and the set entry refer to different names.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsViewModel")
    public abstract ViewModel binds(BadgeStatisticsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same string used as the map key in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsViewModel";
    }
  }
}
