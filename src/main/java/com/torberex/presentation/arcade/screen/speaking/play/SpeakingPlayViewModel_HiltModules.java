/*
 * Registers SpeakingPlayViewModel with Hilt's view model lookup. BindsModule places it in a map of
 * ViewModel bindings keyed by its class-name string, and KeyModule contributes that same string to
 * a set of keys.
 */
package com.torberex.presentation.arcade.screen.speaking.play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpeakingPlayViewModel_HiltModules {
  private SpeakingPlayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayViewModel")
    public abstract ViewModel binds(SpeakingPlayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must be the same text as the StringKey on binds, because the set entry and the map
      // entry are linked only by this string.
      return "com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayViewModel";
    }
  }
}
