/*
 * Registers ParticipateHomeViewModel with the ViewModel multibindings. BindsModule puts the
 * ViewModel into a map keyed by its fully qualified class name. KeyModule adds the same name to a
 * set of strings, so the two literals must match exactly for a lookup by key to reach the map
 * entry.
 */
package com.torberex.presentation.participate.timeline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipateHomeViewModel_HiltModules {
  private ParticipateHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.participate.timeline.ParticipateHomeViewModel")
    public abstract ViewModel binds(ParticipateHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.participate.timeline.ParticipateHomeViewModel";
    }
  }
}
