/*
 * Registers EventMetaViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds the view model to a ViewModel map keyed by that string. KeyModule adds the same
 * string to a set, so the two keys must stay identical.
 */
package com.torberex.presentation.event.screen.meta;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventMetaViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two modules and is never
   * instantiated.
   */
  private EventMetaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.event.screen.meta.EventMetaViewModel")
    public abstract ViewModel binds(EventMetaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry and map entry
      // no longer refer to the same view model.
      return "com.torberex.presentation.event.screen.meta.EventMetaViewModel";
    }
  }
}
