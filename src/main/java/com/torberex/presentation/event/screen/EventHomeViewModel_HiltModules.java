/*
 * Registers EventHomeViewModel under its class name in two multibindings: a set of keys, and a map
 * from that same key to the view model.
 */
package com.torberex.presentation.event.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventHomeViewModel_HiltModules {
  private EventHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey below character for character, because the set entry and the map
      // key identify the same view model.
      return "com.torberex.presentation.event.screen.EventHomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.event.screen.EventHomeViewModel")
    public abstract ViewModel binds(EventHomeViewModel vm);
  }
}
