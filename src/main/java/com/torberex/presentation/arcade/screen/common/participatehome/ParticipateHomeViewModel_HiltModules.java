/*
 * Registers ParticipateHomeViewModel with Hilt's view-model multibindings. BindsModule places the
 * instance in a map of ViewModel keyed by its class name, and KeyModule adds that same name to a
 * set of strings. Keeping the two literals equal is what lets the key set and the map line up.
 */
package com.torberex.presentation.arcade.screen.common.participatehome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipateHomeViewModel_HiltModules {
  private ParticipateHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeViewModel")
    public abstract ViewModel binds(ParticipateHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeViewModel";
    }
  }
}
