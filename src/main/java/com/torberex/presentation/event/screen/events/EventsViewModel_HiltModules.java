/*
 * Registers EventsViewModel with Dagger through two multibindings. BindsModule puts it into a map
 * of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings, so each key has a matching map entry.
 */
package com.torberex.presentation.event.screen.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.event.screen.events.EventsViewModel")
    public abstract ViewModel binds(EventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.event.screen.events.EventsViewModel";
    }
  }
}
