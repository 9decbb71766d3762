/*
 * Registers CrowdStatisticsViewModel with Hilt. BindsModule adds the view model to a string-keyed
 * ViewModel map, and KeyModule adds the same fully qualified class name to a set of strings.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CrowdStatisticsViewModel_HiltModules {
  private CrowdStatisticsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string in KeyModule.provide below; editing only one of them puts the
     * two registrations out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsViewModel")
    public abstract ViewModel binds(CrowdStatisticsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsViewModel";
    }
  }
}
