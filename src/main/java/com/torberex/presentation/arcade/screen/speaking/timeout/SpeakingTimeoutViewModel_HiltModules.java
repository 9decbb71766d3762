/*
 * Registers SpeakingTimeoutViewModel for Hilt's view model lookup. BindsModule binds the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule contributes the
 * same name to a set of strings. Both literals must match exactly, or the key cannot find its map
 * entry.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpeakingTimeoutViewModel_HiltModules {
  private SpeakingTimeoutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.speaking.timeout.SpeakingTimeoutViewModel")
    public abstract ViewModel binds(SpeakingTimeoutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.speaking.timeout.SpeakingTimeoutViewModel";
    }
  }
}
