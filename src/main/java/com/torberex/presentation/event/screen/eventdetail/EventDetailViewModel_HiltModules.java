/*
 * Registers EventDetailViewModel with Dagger through two multibindings. BindsModule adds it to a
 * map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set
 * of strings. The two strings are identical, so every key in the set has a matching map entry.
 */
package com.torberex.presentation.event.screen.eventdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated. It exists only to
   * group the two modules.
   */
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.event.screen.eventdetail.EventDetailViewModel")
    public abstract ViewModel binds(EventDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.event.screen.eventdetail.EventDetailViewModel";
    }
  }
}
