/*
 * Registers ProStatisticsViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.torberex.presentation.mypage.screen.statistics.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProStatisticsViewModel_HiltModules {
  private ProStatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key repeats the one KeyModule returns, and both spell the fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsViewModel")
    public abstract ViewModel binds(ProStatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsViewModel";
    }
  }
}
